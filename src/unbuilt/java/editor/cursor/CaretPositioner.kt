package editor.cursor

import g2.s_2
import g2.x_2
import i0.u2_2

/**
 * Either caches the horizontal position computed for a text offset, or accumulates the values
 * returned by a suspending function, depending on the constructor used.
 */
class CaretPositioner {
  /** Keeps a cache for the [computeOffset] method. */
  var cachedKey = -1
  var offset = 0f

  // the text layout, or the function whose results are accumulated.
  val target: Any

  constructor(aCaretKey: Int, aTarget: u2_2) {
    cachedKey = aCaretKey
    target = aTarget
  }

  constructor(aTarget: x_2) {
    target = aTarget
  }

  /**
   * Computes the horizontal position of a caret.
   *
   * The cache key combines the offset, whether an upstream offset sits on a line start or end,
   * and which of the two positions is asked for.
   */
  fun computeOffset(caret: Int, up: Boolean, changeY: Boolean, startOfLine: Boolean): Float {
    val layout = target as x_2
    val isAfterNewLine = if (up) {
      val line = s_2.c(layout.e, caret, up)
      caret == layout.e.getLineStart(line) || caret == layout.f(line)
    } else {
      false
    }
    // Each caret gets four keys, with the low two bits telling startOfLine and isAfterNewLine
    // apart. For caret 5, startOfLine true and not after a newline, the key is 5 * 4 + 1 = 21.
    val lookupKey =
      ((caret * 4) + (if (startOfLine) if (isAfterNewLine) 0 else 1 else if (isAfterNewLine) 2 else 3))
    if (cachedKey == lookupKey) {
      return offset
    }
    var checkCaret =
      if (startOfLine) layout.h(caret, up) else layout.i(caret, up)
    // Without changeY the position is still returned, but the cached key and offset stay as they
    // were.
    if (changeY) {
      cachedKey = lookupKey
      offset = checkCaret
    }
    return checkCaret
  }

  /**
   * Adds the value the function returns for [normal] to [offset].
   */
  suspend fun accumulateOffset(normal: Float) {
    val delta = ((target as u2_2).invoke(normal) as Number).toFloat()
    offset += delta
  }
}
