/*
 * Returns a one-item list whose single ShapeParams is built from the width and height this
 * BaseShape subclass was constructed with.
 */
package unnamed;

import java.util.ArrayList;

public final class DefaultShapeFactory extends BaseShape {
    public DefaultShapeFactory(float width, float height){
        super(width, height);
    }
    public final ArrayList<ShapeParams> buildDefault() {
        ArrayList<ShapeParams> shpList = new ArrayList<ShapeParams>();
        shpList.add(new ShapeParams.Builder(this.width, this.height).shape);
        return shpList;
    }
}
