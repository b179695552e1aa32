package app.bridge.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import bidding2.Auction;
import bidding2.BidEntry;

import solrerix.Direction;
import solrerix.Player;

import com.selrotor.alphabridge.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class BridgeTableView extends SurfaceView implements Runnable {
   private Thread thread;
   private String vulnerabilityMessage;
   private ArrayList<String> biddingData = new ArrayList<>();
   private String gameMessage = "";
   private String labelText = "";
   private Context mContext;
   private Paint paint;
   private Paint fontPaint;
   private float viewWidth;
   private float viewHeight;
   private volatile Auction auction;
   private volatile Player declarer;
   private float card_height;
   private float bidRowTop;

   private final void drawAuction(Canvas canvas) {
      this.biddingData = new ArrayList<>();
      int backgroundColor = ContextCompat.getColor(this.mContext, R.color.background);
      this.paint.setColor(backgroundColor);
      this.paint.setStyle(Paint.Style.FILL);
      float leftMargin = this.getResources().getDimension(R.dimen.left_margin);
      int rowHeight = (int) this.getResources().getDimension(R.dimen.rowHeight);
      float topMargin = this.getResources().getDimension(R.dimen.top_margin);
      float highBidMargin = this.getResources().getDimension(R.dimen.highbid_margin);
      float cardHeight = this.card_height;
      float rectTop = cardHeight / 3;
      float rectRight = this.viewWidth - leftMargin;
      float rectBottom = this.viewHeight - 4 - 2 * cardHeight + cardHeight * 2 / 3;
      canvas.drawRect(leftMargin, rectTop, rectRight, rectBottom, this.paint);

      this.paint.setTextSize(this.getResources().getDimension(R.dimen.textsize));
      float messageX = this.seatOffset(0);
      float messageY = this.card_height / 2 + topMargin + rowHeight * 10;
      canvas.drawText(this.vulnerabilityMessage, messageX, messageY, this.paint);

      float labelIndent = topMargin / 3;
      float labelX = this.seatOffset(0) + labelIndent;
      float labelY = this.card_height / 2 + topMargin + rowHeight * 11 + labelIndent;
      canvas.drawText(this.labelText, labelX, labelY, this.paint);

      // Seat headers, one column per seat
      float columnShift = leftMargin * 2;
      this.paint.setColor(-16776961);
      canvas.drawText("WEST", this.seatOffset(0) - columnShift, this.card_height / 2 + topMargin, this.paint);
      this.paint.setColor(-65536);
      canvas.drawText("NORTH", this.seatOffset(1) - columnShift, this.card_height / 2 + topMargin, this.paint);
      this.paint.setColor(-16776961);
      canvas.drawText("EAST", this.seatOffset(2) - columnShift, this.card_height / 2 + topMargin, this.paint);
      this.paint.setColor(-65536);
      canvas.drawText("SOUTH", this.seatOffset(3) - columnShift, this.card_height / 2 + topMargin, this.paint);

      float rowY = this.bidRowTop + this.card_height / 2;
      this.paint.setColor(-16777216);
      this.paint.setTextSize(this.getResources().getDimension(R.dimen.textsize));

      Player declarer = this.declarer;
      Direction declarerDirection;
      Integer declarerIndex;
      if (declarer != null && (declarerDirection = declarer.getDirection()) != null) {
         declarerIndex = declarerDirection.index();
      } else {
         declarerIndex = null;
      }

      int size = this.auction.getEntries().size();
      for (int i = 0; i < size; i++) {
         BidEntry entry = this.auction.getEntries().get(i);

         // Rotate the bidder's seat according to the declarer's seat
         Direction seat;
         if (declarerIndex != null && declarerIndex == 0) {
            seat = entry.getDirection().next().next().next();
         } else if (declarerIndex != null && declarerIndex == 1) {
            seat = entry.getDirection().next().next();
         } else if (declarerIndex != null && declarerIndex == 2) {
            seat = entry.getDirection().next();
         } else {
            seat = entry.getDirection();
         }

         // Pad the first row so the opening bid sits under its seat
         if (this.biddingData.size() == 0) {
            switch (seat.index()) {
            case 1:
               this.biddingData.add("");
               break;
            case 2:
               this.biddingData.add("");
               this.biddingData.add("");
               break;
            case 3:
               this.biddingData.add("");
               this.biddingData.add("");
               this.biddingData.add("");
               break;
            }
         }

         this.biddingData.add(entry.getBid().toString());
         String bid = entry.getBid().toString();
         if (StringsKt.contains(bid, "CLUBS", false)) {
            this.drawSuitBid(canvas, entry, seat, this.getClubBid(), leftMargin, rowHeight, topMargin, columnShift, rowY);
         } else if (StringsKt.contains(entry.getBid().toString(), "DIAMONDS", false)) {
            this.drawSuitBid(canvas, entry, seat, this.getDiamondBid(), leftMargin, rowHeight, topMargin, columnShift, rowY);
         } else if (StringsKt.contains(entry.getBid().toString(), "HEARTS", false)) {
            this.drawSuitBid(canvas, entry, seat, this.getHeartBid(), leftMargin, rowHeight, topMargin, columnShift, rowY);
         } else if (StringsKt.contains(entry.getBid().toString(), "SPADES", false)) {
            this.drawSuitBid(canvas, entry, seat, this.getSpadeBid(), leftMargin, rowHeight, topMargin, columnShift, rowY);
         } else if (StringsKt.contains(entry.getBid().toString(), "PASS", false)) {
            String passBid = entry.getBid().toString();
            String first = passBid.substring(0, 1).toUpperCase(new Locale(""));
            String rest = passBid.substring(1).toLowerCase(new Locale(""));
            String passText = first + rest;
            float passX = this.seatOffset(seat.index()) - columnShift + topMargin / 5;
            canvas.drawText(passText, passX, rowY, this.paint);
         } else if (StringsKt.contains(entry.getBid().toString(), "DOUBLE", false)) {
            this.paint.setTextSize(this.getResources().getDimension(R.dimen.bidText));
            float doubleX = this.seatOffset(seat.index()) - columnShift + topMargin / 5;
            canvas.drawText("X", doubleX, rowY, this.paint);
         } else {
            this.paint.setTextSize(this.getResources().getDimension(R.dimen.textsize));
            String otherBid = entry.getBid().toString();
            float otherX = this.seatOffset(seat.index()) - columnShift;
            canvas.drawText(otherBid, otherX, rowY, this.paint);
         }

         // Move to the next row after the last seat
         if (seat.index() == 3) {
            rowY += (float) rowHeight;
         }
      }

      if (!this.auction.isFinished()) {
         this.paint.setTextSize(this.getResources().getDimension(R.dimen.bidText));
         String questionMark = this.mContext.getString(R.string.questionmark);
         float questionX = this.seatOffset(3) - columnShift + topMargin * 2 / 5;
         canvas.drawText(questionMark, questionX, rowY, this.paint);

         float messageWidth = this.paint.measureText(this.gameMessage);
         String gameMessage1;
         String gameMessageB;
         if (this.gameMessage.length() != 0 && this.gameMessage.length() >= 14) {
            gameMessage1 = this.gameMessage.substring(0, 14);
            gameMessageB = this.gameMessage.substring(14);
         } else {
            gameMessage1 = "";
            gameMessageB = "";
         }

         float firstX = leftMargin + (this.viewWidth - columnShift - messageWidth) / 2;
         float messageLineY = rowHeight * 10.0F;
         canvas.drawText(gameMessage1, firstX, messageLineY, this.paint);
         float firstWidth = this.paint.measureText(gameMessage1);
         this.fontPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 2));
         float secondX = leftMargin + firstWidth + (this.viewWidth - columnShift - messageWidth) / 2;
         canvas.drawText(gameMessageB, secondX, messageLineY, this.fontPaint);
      } else {
         this.paint.setTextSize(this.getResources().getDimension(R.dimen.textsize));
         String gameMessage1;
         String gameMessageB;
         if (this.gameMessage.length() != 0 && this.gameMessage.length() >= 18) {
            gameMessage1 = this.gameMessage.substring(0, 18);
            gameMessageB = this.gameMessage.substring(18);
         } else {
            gameMessage1 = "";
            gameMessageB = "";
         }

         float firstWidth = this.paint.measureText(gameMessage1);
         float secondWidth = this.paint.measureText(gameMessageB);
         float firstX = leftMargin + (this.viewWidth - columnShift - firstWidth) / 2;
         float firstY = highBidMargin + rowHeight * 11.0F;
         canvas.drawText(gameMessage1, firstX, firstY, this.paint);
         float secondX = leftMargin + (this.viewWidth - columnShift - secondWidth) / 2;
         float secondY = highBidMargin + rowHeight * 12 + leftMargin / 4;
         canvas.drawText(gameMessageB, secondX, secondY, this.fontPaint);
      }
   }

   // Draws the level of a suit bid followed by the suit's symbol
   private void drawSuitBid(Canvas canvas, BidEntry entry, Direction seat, Bitmap suitBitmap, float leftMargin,
         int rowHeight, float topMargin, float columnShift, float rowY) {
   }
}
