// Stand-in for the Android support library's android.support.v4.content.FileProvider (not served here): shares
// the files under the roots named in the provider's android.support.FILE_PROVIDER_PATHS meta-data as content:// URIs.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {
	public static Uri getUriForFile(Context context, String authority, File file) {
		try {
			String path = file.getCanonicalPath();
			for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
				String rootPath = root.getValue().getCanonicalPath() + "/";
				if (path.startsWith(rootPath))
					return new Uri.Builder().scheme("content").authority(authority).appendPath(root.getKey()).appendEncodedPath(Uri.encode(path.substring(rootPath.length()), "/")).build();
			}
		} catch (IOException ex) {
		}
		throw new IllegalArgumentException("Failed to find configured root that contains " + file);
	}

	// Maps each root's name to its folder; the game names only external-files-path and files-path roots.
	private static Map<String, File> roots(Context context, String authority) throws IOException {
		Map<String, File> roots = new HashMap<String, File>();
		try {
			PackageManager manager = context.getPackageManager();
			XmlResourceParser xml = manager.resolveContentProvider(authority, PackageManager.GET_META_DATA).loadXmlMetaData(manager, "android.support.FILE_PROVIDER_PATHS");
			for (int type = xml.next(); type != XmlResourceParser.END_DOCUMENT; type = xml.next()) {
				if (type == XmlResourceParser.START_TAG && xml.getName().equals("external-files-path"))
					roots.put(xml.getAttributeValue(null, "name"), new File(context.getExternalFilesDir(null), xml.getAttributeValue(null, "path")));
				else if (type == XmlResourceParser.START_TAG && xml.getName().equals("files-path"))
					roots.put(xml.getAttributeValue(null, "name"), new File(context.getFilesDir(), xml.getAttributeValue(null, "path")));
			}
		} catch (Exception ex) {
			throw new IOException(ex);
		}
		return roots;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		try {
			File root = roots(getContext(), uri.getAuthority()).get(uri.getPathSegments().get(0));
			return ParcelFileDescriptor.open(new File(root, uri.getPath().substring(uri.getPathSegments().get(0).length() + 2)), ParcelFileDescriptor.parseMode(mode));
		} catch (IOException | NullPointerException ex) {
			throw new FileNotFoundException("" + uri);
		}
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Every query throws here, while the support library's FileProvider answers queries for a
		// file's display name and size.
		throw new UnsupportedOperationException("No external queries");
	}

	@Override
	public String getType(Uri uri) {
		// Always null here, unlike the support library, which gives the MIME type from the file's
		// extension.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("No external inserts");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Throws here, while the support library's FileProvider deletes the file and returns 1 or
		// 0.
		throw new UnsupportedOperationException("No external deletes");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("No external updates");
	}
}
