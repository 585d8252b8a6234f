/*
 * Holds one detected face entry, pairing an attributes object, a rectangle and a string token,
 * each kept and returned through a plain getter and setter with no checks, so an unset field reads
 * as null.
 */
package com.ab.model.facepp;

public class Faces {
    private Attributes attributes;
    private FaceRectangle face_rectangle;
    private String face_token;

    public Attributes getAttributes() {
        return this.attributes;
    }

    public FaceRectangle getFace_rectangle() {
        return this.face_rectangle;
    }

    public String getFace_token() {
        return this.face_token;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public void setFace_rectangle(FaceRectangle faceRectangle) {
        this.face_rectangle = faceRectangle;
    }

    public void setFace_token(String faceToken) {
        this.face_token = faceToken;
    }
}
