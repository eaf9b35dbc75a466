package com.vivo.ad.banner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.vivo.ad.model.ADItemData;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdMaterial;
import com.vivo.mobilead.banner.BannerAdParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerAdImpTest {

    @Test
    public void fetchResultsWithoutAnAdOrItsMaterialReachTheListenerAsErrors() {
        final List<Integer> errors = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAdImp banner = new BannerAdImp(activity, new BannerAdParams.Builder("banner").build(),
                new AdStateListener() {
                    public void onAdReady() { }
                    public void onAdFailed(AdError error) {
                        errors.add(error.getErrorCode());
                    }
                    public void onAdShow() { }
                    public void onAdClick() { }
                    public void onAdClose() { }
                });

        banner.fetchADSuccess(Collections.<ADItemData>emptyList());
        banner.fetchADSuccess(Collections.singletonList(new ADItemData((AdMaterial) null)));

        assertEquals(List.of(40218, 40219), errors);
    }
}
