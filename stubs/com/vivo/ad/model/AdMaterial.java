// Stand-in for the vivo ad SDK (an ad service that can't be had here): the material (images, texts) of a served ad.
package com.vivo.ad.model;

import java.util.List;

public class AdMaterial {
    private final List<String> imageUrls;
    private final String title;
    private final String description;

    public AdMaterial(List<String> imageUrls, String title, String description) {
        this.imageUrls = imageUrls;
        this.title = title;
        this.description = description;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
