/*
 * Derives, once at class load, the constants and lookup tables for the curve −x² + y² = 1 +
 * d·x²·y² over the prime 2^255 − 19, using BigInteger affine arithmetic. The static block finds d
 * and the base point B. It then fills both tables with repeated addPoints calls and stores each
 * point through toCachedPoint and toFieldBytes. In h4_2 points, t holds x and u holds y.
 */
package app.crypto2;

import com.google.android.gms.internal.measurement.h4_2;

import java.math.BigInteger;

public abstract class CurveMath {
    public static final BigInteger prime;
    public static final BigInteger curveD;
    public static final BigInteger curveD2;
    public static final long[] dLimbs;

    public static final WarmUpContinuation[][] precomputedTable;
    public static final WarmUpContinuation[] baseTable;

    static {
        prime = BigInteger.valueOf(2).pow(255).subtract(BigInteger.valueOf(19));
        // d = −121665/121666 mod p, where the division is done by multiplying with the modular
        // inverse.
        BigInteger dCurve = BigInteger.valueOf(-121665L)
                .multiply(BigInteger.valueOf(121666L).modInverse(prime))
                .mod(prime);
        curveD = dCurve;
        curveD2 = BigInteger.valueOf(2L).multiply(dCurve).mod(prime);
        // 2^((p−1)/4) mod p is a square root of −1, used to fix the root candidate below.
        BigInteger sqrtM1 = BigInteger.valueOf(2L).modPow(
                prime.subtract(BigInteger.ONE).divide(BigInteger.valueOf(4L)), prime);

        // Compute base point from y = 4/5
        h4_2 base = new h4_2();
        base.u = BigInteger.valueOf(4L)
                .multiply(BigInteger.valueOf(5L).modInverse(prime))
                .mod(prime);
        BigInteger u2 = ((BigInteger) base.u).pow(2);
        BigInteger xSq = u2.subtract(BigInteger.ONE)
                .multiply(dCurve.multiply(u2).add(BigInteger.ONE).modInverse(prime));
        // xSq = (y² − 1)/(d·y² + 1) comes from solving the curve equation for x. Because p ≡ 5 mod
        // 8, xSq^((p+3)/8) squares to ±xSq, and a −xSq result is multiplied by √−1.
        BigInteger gt = xSq.modPow(
                prime.add(BigInteger.valueOf(3L)).divide(BigInteger.valueOf(8L)), prime);
        if (!gt.pow(2).subtract(xSq).mod(prime).equals(BigInteger.ZERO)) {
            gt = gt.multiply(sqrtM1).mod(prime);
        }
        // Of the two roots x and p − x, the even one is kept.
        base.t = gt.testBit(0) ? prime.subtract(gt) : gt;

        dLimbs = EnsureCachedContinuation.toLimbs(toFieldBytes(dCurve));
        long[] dLimbs2 = EnsureCachedContinuation.toLimbs(toFieldBytes(curveD2));
        long[] m1Limbs = EnsureCachedContinuation.toLimbs(toFieldBytes(sqrtM1));

        // Build precomputed lookup table
        precomputedTable = new WarmUpContinuation[32][8];
        // Row i holds (j+1)·256^i·B for j = 0..7, because power is doubled eight times after each
        // row. For example, row 1 starts at 256·B.
        h4_2 power = base;
        for (int i = 0; i < 32; i++) {
            h4_2 multiple = power;
            for (int j = 0; j < 8; j++) {
                precomputedTable[i][j] = toCachedPoint(multiple);
                multiple = addPoints(multiple, power);
            }
            for (int k = 0; k < 8; k++) {
                power = addPoints(power, power);
            }
        }

        // Compute baseTable (each entry 2*i+1 times base, in cached form)
        h4_2 doubledBase = addPoints(base, base);
        // Entry 3 is reached after three additions of 2B to B, giving 7B.
        baseTable = new WarmUpContinuation[8];
        h4_2 current = base;
        for (int i = 0; i < 8; i++) {
            baseTable[i] = toCachedPoint(current);
            current = addPoints(current, doubledBase);
        }
    }

    /**
     * Affine addition with a = −1 gives x3 = (x1y2 + x2y1)/(1 + d·x1x2y1y2) and y3 = (y1y2 +
     * x1x2)/(1 − d·x1x2y1y2). Passing the same point twice doubles it.
     */
    public static h4_2 addPoints(h4_2 a, h4_2 b) {
        h4_2 result = new h4_2();
        BigInteger cross = ((BigInteger) a.t).multiply((BigInteger) b.t).multiply((BigInteger) a.u)
                .multiply((BigInteger) b.u);
        BigInteger cD = curveD.multiply(cross).mod(prime);
        BigInteger inv1 = BigInteger.ONE.add(cD).modInverse(prime);
        BigInteger inv2 = BigInteger.ONE.subtract(cD).modInverse(prime);
        result.t = ((BigInteger) a.t).multiply((BigInteger) b.u)
                .add(((BigInteger) b.t).multiply((BigInteger) a.u)).multiply(inv1).mod(prime);
        result.u = ((BigInteger) a.u).multiply((BigInteger) b.u)
                .add(((BigInteger) a.t).multiply((BigInteger) b.t)).multiply(inv2).mod(prime);
        return result;
    }

    /**
     * Stores (y + x, y − x, 2d·x·y), each reduced mod p and converted to limbs.
     */
    public static WarmUpContinuation toCachedPoint(h4_2 p) {
        long[] yPlusX = EnsureCachedContinuation.toLimbs(
                toFieldBytes(((BigInteger) p.u).add((BigInteger) p.t).mod(prime)));
        long[] yMinusX = EnsureCachedContinuation.toLimbs(
                toFieldBytes(((BigInteger) p.u).subtract((BigInteger) p.t).mod(prime)));
        long[] xy2d = EnsureCachedContinuation.toLimbs(
                toFieldBytes(curveD2.multiply((BigInteger) p.t).multiply((BigInteger) p.u).mod(prime)));
        return new WarmUpContinuation(yPlusX, yMinusX, xy2d);
    }

    /**
     * Right-aligns toByteArray's big-endian bytes, then reverses them into little-endian order.
     * For example, 258 gives raw [1, 2], so out[0] = 2 and out[1] = 1. The value must satisfy 0 ≤
     * value < 2^255; otherwise raw exceeds 32 bytes and arraycopy throws.
     */
    public static byte[] toFieldBytes(BigInteger value) {
        byte[] out = new byte[32];
        byte[] raw = value.toByteArray();
        System.arraycopy(raw, 0, out, out.length - raw.length, raw.length);
        for (int i = 0; i < out.length / 2; i++) {
            byte tmp = out[i];
            out[i] = out[out.length - 1 - i];
            out[out.length - 1 - i] = tmp;
        }
        return out;
    }
}
