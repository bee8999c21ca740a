/*
 * Holds the settings that shape text layout: a TextPaint, a direction heuristic, a break strategy
 * and a hyphenation frequency. An instance is built either from those values or from a
 * PrecomputedText.Params. equals, hashCode and toString work on the paint's individual properties,
 * not on paint identity.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
   public final int breakStrategy;
   public final int hyphenationFrequency;
   public final TextDirectionHeuristic textDirection;
   public final TextPaint textPaint;

   public TextLayoutParams(TextPaint paint, TextDirectionHeuristic direction, int strategy, int frequency) {
      // On API 29 and later the values are also passed through a PrecomputedText.Params builder,
      // but the built result is not kept.
      if (Build.VERSION.SDK_INT >= 29) {
         ParamsBuilderHelper.build(ParamsBuilderHelper.newBuilder(paint).setBreakStrategy(strategy).setHyphenationFrequency(frequency).setTextDirection(direction));
      }

      this.textPaint = paint;
      this.textDirection = direction;
      this.breakStrategy = strategy;
      this.hyphenationFrequency = frequency;
   }

   /**
    * Takes all four settings from the platform params object.
    */
   public TextLayoutParams(PrecomputedText.Params params) {
      this.textPaint = params.getTextPaint();
      this.textDirection = params.getTextDirection();
      this.breakStrategy = params.getBreakStrategy();
      this.hyphenationFrequency = params.getHyphenationFrequency();
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof TextLayoutParams)) {
         return false;
      } else {
         TextLayoutParams params = (TextLayoutParams)other;
         // The cheap int checks run first, so a mismatch returns before any paint getter is
         // called.
         if (this.breakStrategy != params.breakStrategy || this.hyphenationFrequency != params.hyphenationFrequency) {
            return false;
         }

         TextPaint paint = this.textPaint;
         TextPaint otherPaint = params.textPaint;
         // The paint is compared property by property: size, scale, skew, letter spacing, font
         // feature settings, flags, elegant text height, locales and typeface.
         if (paint.getTextSize() != otherPaint.getTextSize()
            || paint.getTextScaleX() != otherPaint.getTextScaleX()
            || paint.getTextSkewX() != otherPaint.getTextSkewX()) {
            return false;
         } else if (paint.getLetterSpacing() != otherPaint.getLetterSpacing() || !TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings())) {
            return false;
         } else if (paint.getFlags() != otherPaint.getFlags() || paint.isElegantTextHeight() != otherPaint.isElegantTextHeight()) {
            return false;
         } else if (!paint.getTextLocales().equals(otherPaint.getTextLocales())) {
            return false;
         }

         // The typeface may be null on either side; two nulls match, one null does not.
         if (paint.getTypeface() == null) {
            if (otherPaint.getTypeface() != null) {
               return false;
            }
         } else if (!paint.getTypeface().equals(otherPaint.getTypeface())) {
            return false;
         }

         // Direction heuristics are compared by reference, not with equals.
         return this.textDirection == params.textDirection;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same properties that equals checks, except font feature settings; leaving one
      // out still keeps equal objects at equal hashes.
      return Objects.hash(this.textPaint.getTextSize(), this.textPaint.getTextScaleX(), this.textPaint.getTextSkewX(), this.textPaint.getLetterSpacing(), this.textPaint.getFlags(), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), this.textPaint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("{");
      builder.append("textSize=" + this.textPaint.getTextSize());
      builder.append(", textScaleX=" + this.textPaint.getTextScaleX());
      builder.append(", textSkewX=" + this.textPaint.getTextSkewX());
      builder.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
      builder.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
      builder.append(", textLocale=" + this.textPaint.getTextLocales());
      builder.append(", typeface=" + this.textPaint.getTypeface());
      // Font variation settings are printed only on API 26 and later, and they play no part in
      // equals or hashCode.
      if (Build.VERSION.SDK_INT >= 26) {
         builder.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
      }

      builder.append(", textDir=" + this.textDirection);
      builder.append(", breakStrategy=" + this.breakStrategy);
      builder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
      builder.append("}");
      return builder.toString();
   }
}
