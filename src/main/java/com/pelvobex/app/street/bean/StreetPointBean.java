/*
 * Serializable holder for one float X/Y point, with plain getters and setters, no validation, and
 * fields that start at 0.
 */
package com.pelvobex.app.street.bean;

import java.io.Serializable;

public class StreetPointBean implements Serializable {

    private float X;
    private float Y;

    public float getX() {
        return X;
    }

    public void setX(float x) {
        X = x;
    }

    public float getY() {
        return Y;
    }

    public void setY(float y) {
        Y = y;
    }

}
