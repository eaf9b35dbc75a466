/*
 * Tests two paths of BannerAdImp on a bare Activity. The first checks how an empty fetch result,
 * or an item without material, is reported to its AdStateListener as an error code. The second
 * subclasses BannerAdImp and overrides fetchAd, letting only the first request reach the real
 * fetch and answering every later one with an empty list, then counts requests as the main
 * looper's clock advances.
 */
package com.vivo.ad.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.vivo.ad.model.ADItemData;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AdMaterial;
import com.vivo.mobilead.banner.BannerAdParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerAdImpTest {

    @Test
    public void fetchResultsWithoutAnAdOrItsMaterialReachTheListenerAsErrors() {
        final List<Integer> errors = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener collects only failure codes; every other callback does nothing.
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

        // An empty list gives 40218 and an item with null material gives 40219, reported in that
        // order.
        banner.fetchADSuccess(Collections.<ADItemData>emptyList());
        banner.fetchADSuccess(Collections.singletonList(new ADItemData((AdMaterial) null)));

        assertEquals(List.of(40218, 40219), errors);
    }

    @Test
    public void aRefreshThatFindsNoAdIsTriedAgainAfterTheRefreshInterval() {
        final List<Integer> fetches = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener is null here, so the empty answers below must pass through fetchADSuccess
        // without one.
        BannerAdImp banner = new BannerAdImp(activity, new BannerAdParams.Builder("banner").build(), null) {
            @Override
            protected void fetchAd(int reqType) {
                fetches.add(reqType);
                if (fetches.size() == 1) {
                    super.fetchAd(reqType);
                } else {
                    fetchADSuccess(Collections.<ADItemData>emptyList());
                }
            }
        };
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner.getView());
        // Idling after the view is attached runs the first request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fetches.size());

        // Each 30 simulated seconds bring exactly one more request, although each later request
        // finds no ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(2, fetches.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(3, fetches.size());
    }
}
