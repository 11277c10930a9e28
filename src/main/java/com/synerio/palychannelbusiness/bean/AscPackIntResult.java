/*
 * Serializable holder that pairs an int value with a byte array, both public mutable fields.
 */
package com.synerio.palychannelbusiness.bean;

import java.io.Serializable;

public class AscPackIntResult implements Serializable {
    private static final long serialVersionUID = 8530721519813704159L;

    public int resultValue;

    public byte[] resultBytes;

}
