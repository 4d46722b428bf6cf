/*
 * Copies the chosen wheel text into sortText and maps the eight position labels to sort values 1
 * through 8.
 */
package com.garveto.freshbee.ui.Store;

import com.wheel.widget.OnTextSelectedListener;

class ProjectPositionWheelListener implements OnTextSelectedListener {
	
	final TreatmentProjectActivity activity;

	ProjectPositionWheelListener(TreatmentProjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextSelected(String text) {
		activity.sortText.setText(text);
		// Text that matches none of the labels still changes the shown label but leaves sort at
		// its previous value.
		if ("第一位".equals(text)) {
			activity.sort = 1;
		} else if ("第二位".equals(text)) {
			activity.sort = 2;
		} else if ("第三位".equals(text)) {
			activity.sort = 3;
		} else if ("第四位".equals(text)) {
			activity.sort = 4;
		} else if ("第五位".equals(text)) {
			activity.sort = 5;
		} else if ("第六位".equals(text)) {
			activity.sort = 6;
		} else if ("第七位".equals(text)) {
			activity.sort = 7;
		} else if ("第八位".equals(text)) {
			activity.sort = 8;
		}
	}

}
