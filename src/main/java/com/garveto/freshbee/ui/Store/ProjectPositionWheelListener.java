package com.garveto.freshbee.ui.Store;

import com.wheel.widget.OnTextSelectedListener;

/**
 * Maps the picked position label to a sort value from 1 to 8.
 */
class ProjectPositionWheelListener implements OnTextSelectedListener {
	
	final TreatmentProjectActivity owner;

	ProjectPositionWheelListener(TreatmentProjectActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void onTextSelected(String text) {
		owner.sortText.setText(text);
		// Any other label updates the text but keeps the previous sort value.
		if ("第一位".equals(text)) {
			owner.sort = 1;
		} else if ("第二位".equals(text)) {
			owner.sort = 2;
		} else if ("第三位".equals(text)) {
			owner.sort = 3;
		} else if ("第四位".equals(text)) {
			owner.sort = 4;
		} else if ("第五位".equals(text)) {
			owner.sort = 5;
		} else if ("第六位".equals(text)) {
			owner.sort = 6;
		} else if ("第七位".equals(text)) {
			owner.sort = 7;
		} else if ("第八位".equals(text)) {
			owner.sort = 8;
		}
	}

}
