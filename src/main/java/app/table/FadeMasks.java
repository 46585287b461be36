/*
 * Builds five fade steps in a static table when the class loads. Step i scales alpha by i/4 and
 * blurs with a square box kernel of side 2(4−i)+1. Step 0 is therefore fully transparent with a
 * 9×9 blur, and step 4 keeps full alpha with a 1×1 kernel that leaves pixels unchanged.
 */
package app.table;

import java.awt.image.BufferedImageOp;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.awt.image.RescaleOp;

/**
 * The steps of a fade-in, from invisible to fully shown. Each step has two masks: the first
 * scales the alpha, the second blurs, less at each step and not at all at the last.
 */
final class FadeMasks {
    static final BufferedImageOp[][] STEPS = new BufferedImageOp[5][];

    static {
        final int last = STEPS.length - 1;
        for (int i = 0; i <= last; i++) {
            final float alpha = (float) i / last;
            final int size = 2 * (last - i) + 1;
            final float[] box = new float[size * size];
            // Every weight is 1/size², so the kernel sums to 1 and keeps brightness. EDGE_NO_OP
            // leaves a border of size/2 pixels unblurred.
            java.util.Arrays.fill(box, 1f / box.length);
            STEPS[i] = new BufferedImageOp[] {
                new RescaleOp(new float[] {1f, 1f, 1f, alpha}, new float[4], null),
                new ConvolveOp(new Kernel(size, size, box), ConvolveOp.EDGE_NO_OP, null)
            };
        }
    }

    private FadeMasks() {
    }
}
