/*
 * Wraps a native express ad view so it can sit in the recommend adapter's item list, and always
 * reports the fixed data type 2.
 */
package com.belvalix.bean.common;

import com.belvalix.bean.adapter.MainRecommendAdapter;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class AdData implements MainRecommendAdapter.ADData {

    private VivoNativeExpressView view;

    public AdData(VivoNativeExpressView view) {
        this.view = view;
    }

    public VivoNativeExpressView getView() {
        return view;
    }

    @Override
    public int getDataType() {
        return 2;
    }
}
