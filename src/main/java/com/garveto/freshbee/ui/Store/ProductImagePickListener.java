/*
 * Dialog option that closes the dialog and opens the system picker for images in external media
 * storage.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

class ProductImagePickListener implements View.OnClickListener {
    final StoreProductDetailsActivity storeProductDetailsActivity;

    ProductImagePickListener(StoreProductDetailsActivity storeProductDetailsActivity) {
        this.storeProductDetailsActivity= storeProductDetailsActivity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chosen image returns to the activity's onActivityResult under request code 4100, so
        // that code must match there.
        storeProductDetailsActivity.startActivityForResult(intent, 4100);
    }
}
