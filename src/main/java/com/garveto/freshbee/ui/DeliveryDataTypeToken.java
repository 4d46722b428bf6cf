/*
 * Captures DeliveryData<String> as a runtime generic type for Gson parsing by
 * DeliveryTimeCallback, which it holds.
 */
package com.garveto.freshbee.ui;

import com.google.gson.reflect.TypeToken;
import com.garveto.freshbee.info.res.DeliveryData;

class DeliveryDataTypeToken extends TypeToken<DeliveryData<String>> {

    final DeliveryTimeCallback callback;

    DeliveryDataTypeToken(DeliveryTimeCallback callback) {
        super();
        this.callback = callback;
    }
}
