package com.ab.model.facepp;

import java.util.List;

/**
 * Answer of a detect call: the faces found in the picture. The snake_case field names are the
 * service's.
 */
public class Image {
    private List<Faces> faces;

    public List<Faces> getFaces() {
        return this.faces;
    }
}
