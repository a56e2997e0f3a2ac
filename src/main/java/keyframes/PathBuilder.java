/*
 * Builds a polyline together with a record of the heading changes along it. lineTo appends each
 * point to pathPoints and stores a LineSegment from the previous point in rotations. Before that
 * segment it adds an ArcSegment whenever rotateTo finds a turn of at most 180 degrees. The
 * previous point is kept in startY and currentX, and the heading in degrees in currentRotation.
 * drawTo replays only pathPoints onto an android Path, and reset clears both lists and the running
 * state.
 */
package keyframes;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

import shapes.ArcSegment;
import shapes.LinePoint;
import shapes.LineSegment;
import shapes.PathOperation;
import shapes.RotationSegment;

public final class PathBuilder {
    public float currentX;
    public Object pathPoints;
    public Object rotations;
    public float startX;
    public float startY;
    public float currentRotation;
    public float endRotation;

    public PathBuilder() {
        this.pathPoints = new ArrayList();
        this.rotations = new ArrayList();
        reset(0.0f, 270.0f, 0.0f);
    }

    public void rotateTo(float targetRotation) {
        float rotDiff = this.currentRotation;
        if (rotDiff == targetRotation) {
            return;
        } else {
            // Example: a heading of 270 turning to 300 gives (300 - 270 + 360) % 360 = 30, which
            // is recorded; turning to 100 gives 190, which is skipped and leaves currentRotation
            // unchanged.
            rotDiff = (targetRotation - rotDiff + 360.0f) % 360.0f;
        }

        // Only turns of at most 180 degrees are recorded
        if (rotDiff > 180) {
            return;
        } else {
            // The arc is built at the previous point, passed as both coordinate pairs, and starts
            // from the current heading.
            ArcSegment segment = new ArcSegment(startY, currentX, startY, currentX);
            segment.startRotation = currentRotation;
            segment.rotationDelta = rotDiff;

            ((ArrayList) rotations).add(new RotationSegment(segment));

            currentRotation = targetRotation;
        }
    }

    public void reset(float startX, float startRotation, float endRotationOffset) {
        this.startX = startX;
        // startY also takes startX, so the running point becomes (startX, 0).
        startY = startX;
        currentX = 0.0f;
        currentRotation = startRotation;
        endRotation = (startRotation + endRotationOffset) % 360.0f;
        ((ArrayList) pathPoints).clear();
        ((ArrayList) rotations).clear();
    }

    public void drawTo(Matrix matrix, Path path) {
        ArrayList points = (ArrayList) pathPoints;
        int size = points.size();
        for (int index = 0; index < size; index++) {
            ((PathOperation) points.get(index)).apply(matrix, path);
        }
    }

    public void lineTo(float x, float y) {
        LinePoint point = new LinePoint();
        point.x = x;
        point.y = y;
        ((ArrayList) pathPoints).add(point);

        LineSegment segment = new LineSegment(point, startY, currentX);
        float rotation = segment.getAngle() + 270.0f;
        float endRotation = segment.getAngle() + 270.0f;

        rotateTo(rotation);

        ((ArrayList) rotations).add(segment);
        // The heading becomes the segment's angle plus 270 even when rotateTo skipped the turn.
        currentRotation = endRotation;
        startY = x;
        currentX = y;

    }

    /**
     * This constructor leaves pathPoints and rotations null, so reset, lineTo and drawTo rely on
     * the lists created by the no-argument constructor.
     */
    public PathBuilder(int unused) {
    }
}
