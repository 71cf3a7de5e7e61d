// Stand-in for Google+'s com.google.android.gms.plus.PlusOneButton: shows "+1" on the drawable of its size and opens its url.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class PlusOneButton extends TextView {
	public static final int SIZE_TALL = 2;
	// by size: small, medium, tall, standard
	private static final int[] ICONS = { R.drawable.ic_plusone_small_off_client, R.drawable.ic_plusone_medium_off_client, R.drawable.ic_plusone_tall_off_client, R.drawable.ic_plusone_standard_off_client };

	public PlusOneButton(Context context) {
		super(context);
		setText("+1");
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setSize(3);
	}

	public void setSize(int size) {
		setBackgroundResource(ICONS[size]);
	}

	/**
	 * activityRequestCode is ignored, and a click just views url, where the real button gave it a
	 * +1.
	 */
	public void initialize(final String url, int activityRequestCode) {
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
	}
}
