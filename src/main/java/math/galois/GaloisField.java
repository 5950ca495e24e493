package math.galois;

import common.NotificationRegistry;

/**
 * A finite field GF(2^n) whose elements are multiplied through exponent and logarithm tables.
 */
public final class GaloisField {

  /**
   * Each table entry is 2 raised to the index, so entry 0 is 1; for FIELD_16 the run starts 1, 2,
   * 4, 8, 3.
   */
  public static final GaloisField FIELD_4096
      = new GaloisField(0x1069, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1

  public static final GaloisField FIELD_1024
      = new GaloisField(0x409, 1024, 1);  // x^10 + x^3 + 1

  public static final GaloisField FIELD_64
      = new GaloisField(0x43, 64, 1);  // x^6 + x + 1

  public static final GaloisField FIELD_16
      = new GaloisField(0x13, 16, 1);  // x^4 + x + 1

  public static final GaloisField FIELD_256_BASE0
      = new GaloisField(0x11d, 256, 0); //x^8 + x^4 + x^3 + x^2 + 1

  public static final GaloisField FIELD_256
    = new GaloisField(0x12d, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1

  public static final GaloisField DEFAULT_FIELD = FIELD_256;
  public static final GaloisField SECONDARY_FIELD = GaloisField.FIELD_64;

  public final int size;
  public final int primitive;
  public final int generatorBase;
  public final int[] expTable;
  public final int[] logTable;

  public final NotificationRegistry zero;
  public final NotificationRegistry one;

  /**
   * Create an instance of GaloisField
   *
   * @param primitive irreducible polynomial number
   * @param size the total number of elements in the field
   * @param b the generator base
   */
  public GaloisField(int primitive, int size, int b)  {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    this.expTable = new int[size];
    this.logTable = new int[size];
    int x = 1;
    // Doubling past size - 1 drops the top bit by XOR with primitive, and the mask keeps x below
    // size. In GF(16), 8 doubles to 16, and 16 ^ 0x13 = 3.
    for (int i = 0; i < size; i++) {
        expTable[i] = x;
        x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
        if (x >= size) {
            x ^= primitive;
            x &= size - 1;
        }
    }
    // The nonzero elements have exponents 0 to size - 2 only, so the last exponent entry is left
    // out of the logarithm table.
    for (int i = 0; i < size - 1; i++) {
        logTable[expTable[i]] = i;
    }
    // logTable[0] == 0 but this should never be used

    zero = new NotificationRegistry(this, new int[]{0});
    one = new NotificationRegistry(this, new int[]{1});
  }

  /**
   * @param a a nonzero element of the field
   * @return the multiplicative inverse of a
   */
  public final int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    // If a = 2^k, its inverse is 2^(size-1-k). In GF(16), a = 2 (k = 1) gives expTable[14].
    return expTable[size - logTable[a] - 1];
  }


  public final int multiply(int a, int b) {
      // Zero has no logarithm, and logTable[0] is 0, so zero must return here before any lookup.
      if (a == 0 || b == 0) {
          return 0;
      }
      // The sum can reach 2 * (size - 2), so it is reduced mod size - 1. In GF(16), 13 + 13 = 26
      // becomes exponent 11.
      int logSum = logTable[a] + logTable[b];
      return expTable[logSum % (size - 1)];
  }


  @Override
  public final String toString() {
    return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
  }
}
