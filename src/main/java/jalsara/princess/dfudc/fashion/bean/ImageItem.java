/*
 * A grid entry: its title, its asset folder and the file in that folder used as its icon. It is
 * Serializable so it can travel in an Intent extra, as PlayActivity reads it.
 */
package jalsara.princess.dfudc.fashion.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    private String title;

    private String image;

    private String fold;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFold() {
        return fold;
    }

    public void setFold(String fold) {
        this.fold = fold;
    }
}
