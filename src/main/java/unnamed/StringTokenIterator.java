/*
 * Lazily splits a string into tokens at delimiter characters, trims each token with the trimmer
 * matcher, can skip empty tokens, and honors a limit past which the rest of the text becomes the
 * last token. hasNext scans for and buffers one token and records the outcome in state. next takes
 * that token and resets state so the following hasNext scans again. position is where the next
 * scan starts, or -1 once the text is used up.
 */
package unnamed;

import com.google.common.base.CharMatcher;
import java.util.Iterator;

public final class StringTokenIterator implements Iterator {
  public final CharMatcher delimiters;
  public final boolean omitEmpty;
  public int position;
  /**
   * Countdown of the token limit; at 1 the next token takes all remaining text.
   */
  public int remaining;
  public int state;
  public final String text;
  public final FileUtils trimmer;

  public String nextToken;

  public StringTokenIterator(SplitterConfig splitter, String input, CharMatcher separator) {
    this.delimiters = separator;
    // State 2 means no token is buffered, so the first hasNext scans.
    this.state = 2;
    this.position = 0;
    this.trimmer = (FileUtils) splitter.trimmer;
    this.omitEmpty = splitter.omitEmpty;
    this.remaining = splitter.limit;
    this.text = input;
  }

  @Override
  public final boolean hasNext() {
    int start;
    // State 4 is held during a scan, so a reentrant call fails this check.
    Checks.checkState(state != 4);
    int stateCode = MessageFormat.stateCode(state);
    if (stateCode == 0) {
      return true;
    }
    if (stateCode == 2) {
      return false;
    }
    state = 4;
    start = this.position;
    while (true) {
      int nextDelim = this.position;
      // Position -1 means the text is used up; state 3 ends iteration.
      if (nextDelim == -1) {
        state = 3;
        this.nextToken = null;
        break;
      }
      String str = this.text;
      int len = str.length();
      Checks.checkPositionIndex(nextDelim, len);
      while (true) {
        if (nextDelim >= len) {
          nextDelim = -1;
          break;
        }
        char c = str.charAt(nextDelim);
        if (this.delimiters.matches(c)) {
          break;
        }
        nextDelim++;
      }
      // With no delimiter left, the segment runs to the end and iteration is marked exhausted.
      if (nextDelim == -1) {
        nextDelim = str.length();
        this.position = -1;
      } else {
        this.position = nextDelim + 1;
      }
      int pos = this.position;
      if (pos != start) {
        FileUtils fileUtils;
        while (true) {
          fileUtils = this.trimmer;
          // Trim both ends, e.g. " a ,b" with a whitespace trimmer yields "a" from segment [0,3).
          if (start >= nextDelim || !fileUtils.matches(str.charAt(start))) {
            break;
          }
          start++;
        }
        while (nextDelim > start && fileUtils.matches(str.charAt(nextDelim - 1))) {
          nextDelim--;
        }
        // With omitEmpty, an empty trimmed token falls through and scanning resumes after its
        // delimiter.
        if (!this.omitEmpty || start != nextDelim) {
          int i = this.remaining;
          // Limit reached: e.g. limit 2 on "a,b,c" gives "a", then "b,c" as the final,
          // right-trimmed token.
          if (i == 1) {
            nextDelim = str.length();
            this.position = -1;
            while (nextDelim > start && fileUtils.matches(str.charAt(nextDelim - 1))) {
              nextDelim--;
            }
          } else {
            this.remaining = i - 1;
          }

          this.nextToken = str.subSequence(start, nextDelim).toString();
          break;
        }

        start = pos;
        continue;
      }

      this.position = pos + 1;
      if (pos + 1 > str.length()) {
        this.position = -1;
      }
    }

    // State 1 marks a buffered token, so a repeated hasNext returns true without rescanning.
    if (state != 3) {
      state = 1;
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final Object next() {
    // When no token remains, ErrorReporter2.fail is called instead of returning a token.
    if (hasNext()) {
      state = 2;
      String result = this.nextToken;
      this.nextToken = null;
      return result;
    } else {
      ErrorReporter2.fail();
      return null;
    }
  }

  @Override
  public final void remove() {
    // Tokens come from an immutable string, so removal is unsupported.
    throw new UnsupportedOperationException();
  }
}
