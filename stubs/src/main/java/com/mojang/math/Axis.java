// Stand-in for Mojang's com.mojang.math.Axis.
package com.mojang.math;

import org.joml.Quaternionf;

/**
 * A rotation axis: gives the quaternion turning by an angle around it.
 */
@FunctionalInterface
public interface Axis {
    Axis ZP = radians -> new Quaternionf().rotationZ(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return this.rotation((float) Math.toRadians(degrees));
    }
}
