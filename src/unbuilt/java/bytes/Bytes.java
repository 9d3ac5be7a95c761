/*
 * Wraps a byte array as a value: it copies bytes on construction, compares and hashes by content,
 * and prints through ByteEncoding.
 */
package bytes;

import java.util.Arrays;

import app.crypto2.ByteEncoding;

public final class Bytes {

  public final byte[] data;

  /**
   * Copies the first capacity bytes of data. A capacity larger than data.length throws
   * IndexOutOfBoundsException, and a negative capacity throws NegativeArraySizeException when the
   * array is allocated.
   */
  public Bytes(int capacity, byte[] data) {
    this.data = new byte[capacity];
    System.arraycopy(data, 0, this.data, 0, capacity);
  }

  /**
   * Copies the whole array, so the caller's array can change afterwards without affecting this
   * value.
   */
  public static Bytes fromArray(byte[] data) {
    if (data == null) throw new NullPointerException("data must be non-null");
    return new Bytes(data.length, data);
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof Bytes)) return false;
    return Arrays.equals(((Bytes) obj).data, this.data);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(data);
  }

  @Override
  public final String toString() {
    return "Bytes(" + ByteEncoding.encode(data) + ")";
  }
}
