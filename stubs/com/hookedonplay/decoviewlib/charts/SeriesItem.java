// Stand-in for the DecoView chart library's series (not served here): a colour, a range and a
// value, and whether it starts visible.
package com.hookedonplay.decoviewlib.charts;

public class SeriesItem {
    private final int color;
    private final float min, max, value;
    private boolean visible;

    private SeriesItem(Builder builder) {
        color = builder.color;
        min = builder.min;
        max = builder.max;
        value = builder.value;
        visible = builder.visible;
    }

    public int getColor() {
        return color;
    }

    /** The share of the arc that the value fills: (value - min) / (max - min). */
    public float getFraction() {
        return (value - min) / (max - min);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public static class Builder {
        private final int color;
        private float min, max = 100, value;
        private boolean visible = true;

        public Builder(int color) {
            this.color = color;
        }

        public Builder setRange(float min, float max, float value) {
            this.min = min;
            this.max = max;
            this.value = value;
            return this;
        }

        public Builder setInitialVisibility(boolean visible) {
            this.visible = visible;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
