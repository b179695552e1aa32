/*
 * Draws and animates one card on the table. The constructor picks a cached bitmap for the card at
 * a chosen text size. Each call to slide then moves the sprite one step from its start point
 * toward a target set through setTargetX and setTargetY. The seat passed to slide decides the main
 * direction of travel, and the movement on the other axis is spread over the number of main-axis
 * steps.
 */
package app.bridge.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.selrotor.alphabridge.R;

import solrerix.Card;
import solrerix.Direction;
import solrerix.East;
import solrerix.South;
import solrerix.NoTrumpMode;
import solrerix.North;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class CardSprite {

    private float x, y, startX, startY, targetX, targetY, topMargin;
    private Bitmap bitmap;

    public CardSprite() { }

    /**
     * The start coordinates fixed here serve as the origin for every step ratio in slide. The
     * image key is the card's text with each space made an underscore, plus "_s", "_m" or "_l" for
     * text size "0", "1" or "2". Any other size returns early and leaves bitmap null, as does a
     * key missing from the map.
     */
    public CardSprite(Context context, float x, float y, Card card, String imageTextSize) {
        this.x = x; this.y = y; this.startX = x; this.startY = y;
        topMargin = context.getResources().getDimension(R.dimen.top_margin);
        
        String cName = card.toString();
        cName = new Regex(" ").replace(cName, "_");
        
        HashMap<String, Bitmap> bitmaps;
        String suffix;
        
        switch (imageTextSize) {
            case ("0"): bitmaps = BridgeTableView.Companion.getSmallTextImageMap(); suffix = "_s"; break;
            case ("1"): bitmaps = BridgeTableView.Companion.getMediumTextImageMap(); suffix = "_m"; break;
            case ("2"): bitmaps = BridgeTableView.Companion.getLargeTextImageMap(); suffix = "_l"; break;
            default: return;
        }
        
        this.bitmap = bitmaps.get(cName + suffix);
    }

    // Falls back to a shared bitmap when no image exists for the card
    public final Bitmap getBitmap() { return bitmap != null ? bitmap : BridgeTableView.Companion.getBackCard(); }

    public final float getStartX() { return this.startX; }
    public final float getStartY() { return this.startY; }
    public final float getX() { return this.x; }
    public final float getY() { return this.y; }

    public final void setTargetX(float v) { this.targetX = v; }
    public final void setTargetY(float v) { this.targetY = v; }
    public final void setY(float v) { this.y = v; }

    /**
     * Moves one step of length speed along the seat's main axis and adds the other-axis distance
     * divided by the step count to the other axis. Each coordinate is clamped once it reaches or
     * passes its target, and a seat matching none of the four checks leaves the sprite where it
     * is. Call setTargetX and setTargetY first, because the targets default to 0.
     */
    public final void slide(Direction seat, float speed) {
        float newX, newY;
        
        if (Intrinsics.areEqual(South.Companion.getInstance(), seat)) {
                // Slides upward toward the target
                newY = this.y - speed;
                // Example: startX 100, targetX 200, startY 800, targetY 300, topMargin 100 and
                // speed 20 give (800 - 300 - 100) / 20 = 20 steps, so x grows by 5 per call. x
                // reaches 200 after 20 calls and stays clamped there while y needs 25.
                newX = this.x + (this.targetX - this.startX) / ((this.startY - this.targetY - topMargin) / speed);
                if (newY <= targetY) newY = targetY;
                if ((newX <= targetX && targetX <= startX) || (startX <= targetX && targetX <= newX)) newX = targetX;
                this.x = newX; this.y = newY;
                return;
        }
if (Intrinsics.areEqual(North.Companion.getInstance(), seat)) {
                // Slides downward toward the target
                newY = this.y + speed;
                // On wide layouts, adding topMargin raises the step count, so the sideways drift
                // per call is smaller.
                if (CardMath.isWide()) {
                    newX = this.x + (this.targetX - this.startX) / ((this.targetY - this.startY + topMargin) / speed);
                } else {
                    newX = this.x + (this.targetX - this.startX) / ((this.targetY - this.startY) / speed);
                }
                if (newY >= targetY) newY = targetY;
                if ((newX <= targetX && targetX <= startX) || (startX <= targetX && targetX <= newX)) newX = targetX;
                this.x = newX; this.y = newY;
                return;
        }
if (Intrinsics.areEqual(NoTrumpMode.Companion.getInstance(), seat)) {
                newX = this.x + speed;
                newY = this.y + (this.targetY - this.startY) / ((this.targetX - this.startX) / speed);
                if (newX >= targetX) newX = targetX;
                if ((newY <= targetY && targetY <= startY) || (startY <= targetY && targetY <= newY)) newY = targetY;
                this.x = newX; this.y = newY;
                return;
        }
if (Intrinsics.areEqual(East.Companion.getInstance(), seat)) {
                newX = this.x - speed;
                newY = this.y + (this.targetY - this.startY) / ((this.startX - this.targetX) / speed);
                if (newX <= targetX) newX = targetX;
                if ((newY <= targetY && targetY <= startY) || (startY <= targetY && targetY <= newY)) newY = targetY;
                this.x = newX; this.y = newY;
                return;
        }

    }
}
