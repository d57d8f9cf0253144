// Stand-in for Minecraft 1.21.4's DrawContext (class_332): prints each draw in screen coordinates.
package net.minecraft;

public class class_332 {
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %s %s %s %s %08X%n", matrices.x(x1), matrices.y(y1), matrices.x(x2), matrices.y(y2), color);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        System.out.printf("item %s at %s %s size %s%n", stack, matrices.x(x), matrices.y(y), matrices.scale(16));
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_25303(renderer, text.toString(), centerX - renderer.method_1727(text.toString()) / 2, y, color);
    }

    public void method_25303(class_327 renderer, String text, int x, int y, int color) {
        System.out.printf("text \"%s\" at %s %s scale %s color %08X%n", text, matrices.x(x), matrices.y(y), matrices.scale(1), color);
    }
}
