/* Small replacement for the littleengine library's Vector3 (the library is not served by any registry). */
package com.littleengine;

public class Vector3 {
    public float x, y, z;
}
