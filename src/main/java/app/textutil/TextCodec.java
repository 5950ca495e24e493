/*
 * Groups unrelated static helpers with a console logger. binarySearchSuffix looks up a dot-joined
 * sequence of labels in a sorted, newline-separated byte list. Three helpers turn a hex string, a
 * string's UTF-8 bytes or a byte array into an okio ByteString. deleteSurroundingEmoji widens a
 * deletion around the cursor so that w_2 spans are removed whole, and the Logger methods print to
 * System.out.
 */
package app.textutil;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.w_2;

import d6.TextCharsets;

import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;

import k6.ByteTable;

import m5.ByteArrays;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import okio.ByteString;

import q0.Logger;

import x6.Preconditions;

import y6.HexDigits;

import z6.TextSink;

public class TextCodec implements Logger, TextSink {
    public static TextCodec instance;

    /**
     * Precondition: bytes holds lines in ascending unsigned byte order, each ended by byte 10
     * including the last, because the line-end scan reads until it finds one. The target is
     * labels[labelIndex] onward joined with dot byte 46. Returns the matching line decoded as
     * UTF-8, or null once low meets high.
     */
    public static final String binarySearchSuffix(byte[] bytes, byte[][] labels, int labelIndex) {
        byte[] labelBytes = PublicSuffixDatabase.e;
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            int mid;
            // step back to the start of the line containing the midpoint
            for (mid = (low + high) / 2; mid > -1 && bytes[mid] != 10; mid--) {}
            // mid stops at the previous newline, or at -1 when there is none, so the first line
            // gets lineStart 0.
            int lineStart = mid + 1;
            int offset = 1;
            int lineEnd;
            // offset starts at 1, so every line is assumed to hold at least one byte before its
            // newline.
            while (true) {
                lineEnd = lineStart + offset;
                if (bytes[lineEnd] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int labelByteIndex = 0;
            int lineByteIndex = 0;
            int compareResult;
            while (true) {
                int labelByte;
                if (expectDot) {
                    labelByte = 46;
                    expectDot = false;
                } else {
                    byte labelRaw = labels[currentLabel][labelByteIndex];
                    byte[] table = ByteTable.bytes;
                    labelByte = labelRaw & 0xff;
                }
                byte lineRaw = bytes[lineStart + lineByteIndex];
                byte[] table = ByteTable.bytes;
                // Bytes are compared as unsigned values from 0 to 255.
                compareResult = labelByte - (lineRaw & 0xff);
                if (compareResult != 0) {
                    break;
                }
                lineByteIndex++;
                labelByteIndex++;
                // The scan stops at a mismatch, at the end of the line, or once the last label is
                // used up.
                if (lineByteIndex == lineLength) {
                    break;
                }
                if (labels[currentLabel].length != labelByteIndex) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                // A dot byte is compared between labels; labelByteIndex -1 lets the increment
                // after the dot land on 0 for the next label.
                currentLabel++;
                expectDot = true;
                labelByteIndex = -1;
            }
            // A positive result means the target sorts after this line, so the search moves past
            // lineEnd; a negative one falls through to high = mid.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // On an equal prefix the remaining lengths decide: more target bytes left sends
                // the search right, an equal count is a match, and fewer sends it left. Example:
                // labels co, uk against line "co" leave 0 line bytes and 2 label bytes, so the
                // search moves right; against "co.uk" both are 0 and the line is returned.
                int lineRemaining = lineLength - lineByteIndex;
                int labelRemaining = labels[currentLabel].length - labelByteIndex;
                int labelCount = labels.length;
                for (int next = currentLabel + 1; next < labelCount; next++) {
                    labelRemaining += labels[next].length;
                }
                if (labelRemaining >= lineRemaining) {
                    if (labelRemaining <= lineRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        return new String(bytes, lineStart, lineLength, charset);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }

    public static ByteString hexToByteString(String str) {
        // Odd lengths cannot be split into character pairs and are rejected with
        // IllegalArgumentException.
        if (str.length() % 2 != 0) {
            String message = "Unexpected hex string: ".concat(str);
            throw new IllegalArgumentException(message.toString());
        }
        int length = str.length() / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            // Each character pair becomes one byte: the first character's value from
            // HexDigits.decode shifted left by four, plus the second character's value.
            int charIndex = i * 2;
            int highNibble = HexDigits.decode(str.charAt(charIndex)) << 4;
            result[i] = (byte) (HexDigits.decode(str.charAt(charIndex + 1)) + highNibble);
        }
        return new ByteString(result);
    }

    public static ByteString utf8ToByteString(String str) {
        byte[] bytes = str.getBytes(TextCharsets.utf8);
        ByteString byteString = new ByteString(bytes);
        byteString.e = str;
        return byteString;
    }

    public static boolean deleteSurroundingEmoji(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        boolean deleted = false;
        // Nothing is deleted and false is returned for a null editable or connection, a negative
        // length, a missing selection, or a selection that is not a collapsed cursor.
        if (editable != null && inputConnection != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                // In code-point mode a surrogate pair counts as one unit, so the walk never splits
                // a pair. A lone or misordered surrogate sets the boundary to -1, and the method
                // then returns false.
                if (inCodePoints) {
                    int remainingBefore = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    findStart: {
                        if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                            invalidStart: while (true) {
                                boolean pendingLowSurrogate = false;
                                while (true) {
                                    // Example: with "a", then an emoji in chars 1 and 2, the
                                    // cursor at 3 and beforeLength 1, index 2 is a low surrogate
                                    // and becomes pending. Index 1 is its high surrogate, so the
                                    // count drops to 0 and selectionStart stays at 1, which covers
                                    // the whole emoji.
                                    if (remainingBefore == 0) {
                                        break findStart;
                                    }
                                    if (--selectionStart < 0) {
                                        if (pendingLowSurrogate) {
                                            break invalidStart;
                                        }
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (pendingLowSurrogate) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidStart;
                                        }
                                        remainingBefore--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break invalidStart;
                                    }
                                    pendingLowSurrogate = true;
                                }
                            }
                        }
                        selectionStart = -1;
                    }
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    findEnd: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                boolean pendingHighSurrogate = false;
                                while (true) {
                                    // selectionEnd has already moved past each consumed char, so
                                    // it is the exclusive end. Reaching the text end with no half
                                    // pair pending keeps end at editable.length().
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break findEnd;
                                    }
                                    if (selectionEnd >= end) {
                                        if (pendingHighSurrogate) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (pendingHighSurrogate) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    pendingHighSurrogate = true;
                                }
                            }
                        }
                        end = -1;
                    }
                    if (selectionStart == -1 || end == -1) {
                        return deleted;
                    }
                } else {
                    // Char mode only clamps to the text bounds; for example, beforeLength 5 with
                    // the cursor at 3 gives start 0.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Each w_2 span touching the range widens it to cover that span fully, so no span
                // is cut in half.
                w_2[] spans = editable.getSpans(selectionStart, end, w_2.class);
                // If no such span overlaps, the text is left untouched and false is returned, in
                // either mode.
                if (spans != null && spans.length > 0) {
                    for (w_2 span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    int max = Math.max(selectionStart, 0);
                    int min = Math.min(end, editable.length());
                    // The widened range is clamped again, and the delete runs inside a batch edit
                    // on the connection.
                    inputConnection.beginBatchEdit();
                    editable.delete(max, min);
                    inputConnection.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    public static ByteString byteArrayToByteString(byte[] data) {
        ByteString empty = ByteString.f_2;
        // A null array fails here with NullPointerException; otherwise the whole range from 0 to
        // length is passed on.
        int length = data.length;
        Preconditions.checkRange(data.length, 0, length);
        return new ByteString(ByteArrays.copyOfRange(data, 0, length));
    }

    public float unitScale(float f, float f2) {
        // Ignores both arguments and always returns 1.0.
        return 1.0f;
    }

    @Override
    public void log(Level level, String msg) {
        System.out.println("[" + level + "] " + msg);
    }

    @Override
    public void logWithThrowable(Level level, String msg, Throwable t) {
        // Message and stack trace go to the same stream so they print together; a null throwable
        // fails at printStackTrace.
        PrintStream out = System.out;
        out.println("[" + level + "] " + msg);
        t.printStackTrace(out);
    }
}
