/*
 * Mutable description of one line segment: its endpoints, a color, scale and skew factors, and
 * enabled and visible flags. Builder creates one instance and edits it through chained calls that
 * each return the same Builder.
 */
package unnamed;

public final class ShapeParams {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public int color;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float skewX = 1.0f;
    public float skewY = 1.0f;

    /**
     * Package-private and false by default, so an instance from the no-argument constructor starts
     * disabled, while the full constructor and every Builder start enabled.
     */
    boolean enabled;
    /**
     * Independent of enabled: hide() clears only this flag.
     */
    public boolean visible = true;

    public ShapeParams() {
    }

    public ShapeParams(float startX, float startY, float endX, float endY, int color) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.color = color;
        this.enabled = true;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public static final class Builder {
        public ShapeParams shape;
        /** The same instance as shape: the glyph and pattern sets read it under this name. */
        public ShapeParams params;

        /**
         * Endpoints default to (0,0)→(0,0).
         */
        public Builder() {
            this(0, 0);
        }

        public Builder(float startX, float startY) {
            this(startX, startY, 0, 0);
        }

        public Builder(float startX, float startY, float endX, float endY) {
            // Color defaults to ShapeStyle.defaultStyle until setColor or setStyle changes it.
            this(startX, startY, endX, endY, ShapeStyle.defaultStyle);
        }

        private Builder(float startX, float startY, float endX, float endY, int color) {
            shape = new ShapeParams(startX, startY, endX, endY, color);
            params = shape;
        }

        /**
         * Mutates the shared instance, so the change is seen through both shape and params.
         */
        public final Builder disable() {
            shape.enabled = false;
            return this;
        }

        public final Builder setColor(int color) {
            shape.color = color;
            return this;
        }

        /** setColor under the name the pattern sets and QuadShapeLayout call. */
        public final Builder setStyle(int color) {
            return setColor(color);
        }

        /** disable() under the name FramedShapeSet and RoundedShapeSet call. */
        public final Builder invert() {
            return disable();
        }

        public final Builder hide() {
            shape.visible = false;
            return this;
        }
    }
}
