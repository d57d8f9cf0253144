// Stand-in for Minecraft 1.21.4's MatrixStack (class_4587): a stack of 2D translate and scale.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<float[]> stack = new ArrayDeque<>();
    private float[] top = {0, 0, 1, 1};

    public void method_22903() {
        stack.push(top.clone());
    }

    public void method_22909() {
        top = stack.pop();
    }

    /**
     * The z argument is ignored; Minecraft's MatrixStack translates z too.
     */
    public void method_46416(float x, float y, float z) {
        top[0] += top[2] * x;
        top[1] += top[3] * y;
    }

    public void method_22905(float x, float y, float z) {
        top[2] *= x;
        top[3] *= y;
    }

    String x(float x) {
        return number(top[0] + top[2] * x);
    }

    String y(float y) {
        return number(top[1] + top[3] * y);
    }

    String scale(float size) {
        return number(top[2] * size);
    }

    /** A whole number without decimals, any other with two at the most. */
    private static String number(float value) {
        float rounded = Math.round(value * 100) / 100f;
        return rounded == (int) rounded ? Integer.toString((int) rounded) : Float.toString(rounded);
    }
}
