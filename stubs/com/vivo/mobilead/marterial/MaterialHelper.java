// Stand-in for the vivo ad SDK (an ad service that can't be had here): the cache of the downloaded ad materials.
package com.vivo.mobilead.marterial;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

public class MaterialHelper {
    private static final MaterialHelper INSTANCE = new MaterialHelper();
    // 只保留最近的素材，避免横幅轮播时无限增长
    private static final int MAX_ENTRIES = 16;

    private final Map<String, Bitmap> bitmaps = new LinkedHashMap<String, Bitmap>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
            return size() > MAX_ENTRIES;
        }
    };

    private MaterialHelper() {
    }

    public static MaterialHelper from() {
        return INSTANCE;
    }

    public synchronized Bitmap getBitmap(String url) {
        if (url == null) {
            return null;
        }
        return bitmaps.get(url);
    }

    public synchronized void putBitmap(String url, Bitmap bitmap) {
        if (url == null) {
            return;
        }
        bitmaps.put(url, bitmap);
    }
}
