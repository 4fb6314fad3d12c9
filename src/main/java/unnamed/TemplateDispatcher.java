/*
 * Routes a layout request to one of nine pattern collections by patternType, building that
 * collection fresh from the stored canvas size and returning its ShapeParams list.
 */
package unnamed;

import java.util.ArrayList;

public final class TemplateDispatcher {
    private float width;
    private float height;

    public TemplateDispatcher(float w, float h) {
        this.width = w;
        this.height = h;
    }

    /**
     * patternType 1 to 9 picks the collection and patternIndex the layout inside it. Type 1
     * ignores patternIndex. Any other type returns an empty list.
     */
    public final ArrayList<ShapeParams> createPatterns(int patternType, int patternIndex) {
        ArrayList<ShapeParams> results = new ArrayList<>();
        if (patternType == 1) {
            DefaultShapeFactory factory = new DefaultShapeFactory(this.width, this.height);
            // Results are copied into a new list, so callers always receive a list this method
            // created.
            results.addAll(factory.buildDefault());
        } else if (patternType == 2) {
            PatternTemplatesB collection = new PatternTemplatesB(this.width, this.height);
            results.addAll(collection.createPatterns(patternIndex));
        } else if (patternType == 3) {
            PatternTemplatesA collection = new PatternTemplatesA(this.width, this.height);
            results.addAll(collection.createPatterns(patternIndex));
        } else if (patternType == 4) {
            QuadShapeLayout collection = new QuadShapeLayout(this.width, this.height);
            results.addAll(collection.getShapes(patternIndex));
        } else if (patternType == 5) {
            FramedShapeSet collection = new FramedShapeSet(this.width, this.height);
            results.addAll(collection.buildFramedSteps(patternIndex));
        } else if (patternType == 6) {
            GlyphPathSetTwo collection = new GlyphPathSetTwo(this.width, this.height);
            results.addAll(collection.buildGlyphPaths(patternIndex));
        } else if (patternType == 7) {
            GlyphPathSetOne collection = new GlyphPathSetOne(this.width, this.height);
            results.addAll(collection.buildGlyphPaths(patternIndex));
        } else if (patternType == 8) {
            RoundedShapeSet collection = new RoundedShapeSet(this.width, this.height);
            results.addAll(collection.buildRoundedSteps(patternIndex));
        } else if (patternType == 9) {
            LevelShapeFactory factory = new LevelShapeFactory(this.width, this.height);
            results.addAll(factory.buildPattern(patternIndex));
        }
        return results;
    }
}
