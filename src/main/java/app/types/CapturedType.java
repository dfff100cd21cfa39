package app.types;

import i6.n0_2;
import i6.q0_2;

/**
 * Exposes the q0_2 projection each implementation is built around.
 */
public interface CapturedType extends n0_2, l6.b_2  {
    q0_2 getProjection();
}
