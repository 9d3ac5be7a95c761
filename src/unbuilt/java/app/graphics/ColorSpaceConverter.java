/*
 * Converts between the app's ColorSpaceModel and Android's ColorSpace in both directions. Sixteen
 * named models map one to one onto ColorSpace.Named constants, checked in the same order both
 * ways, so a named model round-trips to the same constant. Other RGB models are rebuilt through
 * RgbSpaceFactory from their primaries, their white point, and either parametric transfer values
 * or transfer functions. Platform Rgb spaces are wrapped in a new RgbColorSpace, and any other
 * space falls back to sRGB.
 */
package app.graphics;

import android.graphics.ColorSpace;

import app.graphics.color.ColorSpaceModel;
import app.graphics.color.NamedColorSpaces;
import app.graphics.color.RgbColorSpace;
import app.graphics.color.TransferParams;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static conversions; being abstract, it is never instantiated directly.
 */
public abstract class ColorSpaceConverter {
    /**
     * Named models are tested with null-tolerant equality before any type check. A null argument
     * therefore matches none of them, also fails the RgbColorSpace test, and comes back as sRGB.
     */
    public static final ColorSpace toColorSpace(ColorSpaceModel colorSpaceModel) {
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.SRGB)) {
            ColorSpace colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
            // checkNotNullExpressionValue throws when the platform lookup gives null, so each
            // named branch returns a real ColorSpace or fails.
            Intrinsics.checkNotNullExpressionValue(colorSpace, "get(...)");
            return colorSpace;
        }
        // The remaining named checks follow the same pattern. Adding a named model needs a branch
        // here and a matching one in fromColorSpace to keep round trips working.
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.ACES)) {
            ColorSpace colorSpace2 = ColorSpace.get(ColorSpace.Named.ACES);
            Intrinsics.checkNotNullExpressionValue(colorSpace2, "get(...)");
            return colorSpace2;
        }
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.ACESCG)) {
            ColorSpace colorSpace3 = ColorSpace.get(ColorSpace.Named.ACESCG);
            Intrinsics.checkNotNullExpressionValue(colorSpace3, "get(...)");
            return colorSpace3;
        }
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.ADOBE_RGB)) {
            ColorSpace colorSpace4 = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
            Intrinsics.checkNotNullExpressionValue(colorSpace4, "get(...)");
            return colorSpace4;
        }
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.BT2020)) {
            ColorSpace colorSpace5 = ColorSpace.get(ColorSpace.Named.BT2020);
            Intrinsics.checkNotNullExpressionValue(colorSpace5, "get(...)");
            return colorSpace5;
        }
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.BT709)) {
            ColorSpace colorSpace6 = ColorSpace.get(ColorSpace.Named.BT709);
            Intrinsics.checkNotNullExpressionValue(colorSpace6, "get(...)");
            return colorSpace6;
        }
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.CIE_LAB)) {
            ColorSpace colorSpace7 = ColorSpace.get(ColorSpace.Named.CIE_LAB);
            Intrinsics.checkNotNullExpressionValue(colorSpace7, "get(...)");
            return colorSpace7;
        }
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.CIE_XYZ)) {
            ColorSpace colorSpace8 = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
            Intrinsics.checkNotNullExpressionValue(colorSpace8, "get(...)");
            return colorSpace8;
        }
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.DCI_P3)) {
            ColorSpace colorSpace9 = ColorSpace.get(ColorSpace.Named.DCI_P3);
            Intrinsics.checkNotNullExpressionValue(colorSpace9, "get(...)");
            return colorSpace9;
        }
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.DISPLAY_P3)) {
            ColorSpace colorSpace10 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
            Intrinsics.checkNotNullExpressionValue(colorSpace10, "get(...)");
            return colorSpace10;
        }
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.EXTENDED_SRGB)) {
            ColorSpace colorSpace11 = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
            Intrinsics.checkNotNullExpressionValue(colorSpace11, "get(...)");
            return colorSpace11;
        }
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.LINEAR_EXTENDED_SRGB)) {
            ColorSpace colorSpace12 = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
            Intrinsics.checkNotNullExpressionValue(colorSpace12, "get(...)");
            return colorSpace12;
        }
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.LINEAR_SRGB)) {
            ColorSpace colorSpace13 = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
            Intrinsics.checkNotNullExpressionValue(colorSpace13, "get(...)");
            return colorSpace13;
        }
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.NTSC_1953)) {
            ColorSpace colorSpace14 = ColorSpace.get(ColorSpace.Named.NTSC_1953);
            Intrinsics.checkNotNullExpressionValue(colorSpace14, "get(...)");
            return colorSpace14;
        }
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.PRO_PHOTO_RGB)) {
            ColorSpace colorSpace15 = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
            Intrinsics.checkNotNullExpressionValue(colorSpace15, "get(...)");
            return colorSpace15;
        }
        if (Intrinsics.areEqual(colorSpaceModel, NamedColorSpaces.SMPTE_C)) {
            ColorSpace colorSpace16 = ColorSpace.get(ColorSpace.Named.SMPTE_C);
            Intrinsics.checkNotNullExpressionValue(colorSpace16, "get(...)");
            return colorSpace16;
        }
        // A model that is neither named nor RGB becomes sRGB instead of failing.
        if (!(colorSpaceModel instanceof RgbColorSpace)) {
            ColorSpace colorSpace17 = ColorSpace.get(ColorSpace.Named.SRGB);
            Intrinsics.checkNotNullExpressionValue(colorSpace17, "get(...)");
            return colorSpace17;
        }
        float[] array = ((RgbColorSpace) colorSpaceModel).whitePoint.a();
        RgbColorSpace rgbColorSpace = (RgbColorSpace) colorSpaceModel;
        TransferParams transferParams = rgbColorSpace.transferParams;
        ColorSpace.Rgb.TransferParameters transferParameters;
        // When parametric transfer values are present, they become platform TransferParameters,
        // with gamma passed last. Without them, the conversion uses the model's transfer functions
        // below.
        if (transferParams != null) {
            RgbSpaceFactory.prepare();
            transferParameters = RgbSpaceFactory.createTransferParameters(transferParams.a, transferParams.b, transferParams.c, transferParams.d, transferParams.e, transferParams.f, transferParams.gamma);
        } else {
            transferParameters = null;
        }
        ColorSpace.Rgb rgbSpace = null;
        // The parametric branch passes only the name, primaries, white point and parameters; the
        // model's luminance range is not passed.
        if (transferParameters != null) {
            RgbSpaceFactory.warmUp();
            rgbSpace = RgbSpaceFactory.createRgbSpace(colorSpaceModel.name, rgbColorSpace.primaries, array, transferParameters);
        } else {
            RgbSpaceFactory.warmUp();
            String str = colorSpaceModel.name;
            // The function branch wraps the OETF and EOTF in adapters built with 0 and 1 and
            // passes the model's minimum and maximum luminance.
            TransferFunctionAdapter transferFunctionAdapter = new TransferFunctionAdapter(rgbColorSpace.oetf, 0);
            TransferFunctionAdapter transferFunctionAdapter2 = new TransferFunctionAdapter(rgbColorSpace.eotf, 1);
            float f = ((RgbColorSpace) colorSpaceModel).minLuminance;
            float f2 = ((RgbColorSpace) colorSpaceModel).maxLuminance;
            rgbSpace = RgbSpaceFactory.createRgbSpaceFromFunctions(str, rgbColorSpace.primaries, array, transferFunctionAdapter, transferFunctionAdapter2, f, f2);
        }
        // Both branches produce a platform Rgb space, returned as its ColorSpace supertype.
        return (ColorSpace) rgbSpace;
    }

    /**
     * Recognises platform named spaces by comparing getId() with each Named ordinal, in the same
     * order as toColorSpace, and returns the matching shared model. A space with no named match is
     * wrapped if it is an Rgb space and otherwise reported as SRGB.
     */
    public static final ColorSpaceModel fromColorSpace(ColorSpace colorSpace) {
        if (colorSpace.getId() == ColorSpace.Named.SRGB.ordinal()) {
            return NamedColorSpaces.SRGB;
        }
        if (colorSpace.getId() == ColorSpace.Named.ACES.ordinal()) {
            return NamedColorSpaces.ACES;
        }
        if (colorSpace.getId() == ColorSpace.Named.ACESCG.ordinal()) {
            return NamedColorSpaces.ACESCG;
        }
        if (colorSpace.getId() == ColorSpace.Named.ADOBE_RGB.ordinal()) {
            return NamedColorSpaces.ADOBE_RGB;
        }
        if (colorSpace.getId() == ColorSpace.Named.BT2020.ordinal()) {
            return NamedColorSpaces.BT2020;
        }
        if (colorSpace.getId() == ColorSpace.Named.BT709.ordinal()) {
            return NamedColorSpaces.BT709;
        }
        if (colorSpace.getId() == ColorSpace.Named.CIE_LAB.ordinal()) {
            return NamedColorSpaces.CIE_LAB;
        }
        if (colorSpace.getId() == ColorSpace.Named.CIE_XYZ.ordinal()) {
            return NamedColorSpaces.CIE_XYZ;
        }
        if (colorSpace.getId() == ColorSpace.Named.DCI_P3.ordinal()) {
            return NamedColorSpaces.DCI_P3;
        }
        if (colorSpace.getId() == ColorSpace.Named.DISPLAY_P3.ordinal()) {
            return NamedColorSpaces.DISPLAY_P3;
        }
        if (colorSpace.getId() == ColorSpace.Named.EXTENDED_SRGB.ordinal()) {
            return NamedColorSpaces.EXTENDED_SRGB;
        }
        if (colorSpace.getId() == ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal()) {
            return NamedColorSpaces.LINEAR_EXTENDED_SRGB;
        }
        if (colorSpace.getId() == ColorSpace.Named.LINEAR_SRGB.ordinal()) {
            return NamedColorSpaces.LINEAR_SRGB;
        }
        if (colorSpace.getId() == ColorSpace.Named.NTSC_1953.ordinal()) {
            return NamedColorSpaces.NTSC_1953;
        }
        if (colorSpace.getId() == ColorSpace.Named.PRO_PHOTO_RGB.ordinal()) {
            return NamedColorSpaces.PRO_PHOTO_RGB;
        }
        if (colorSpace.getId() == ColorSpace.Named.SMPTE_C.ordinal()) {
            return NamedColorSpaces.SMPTE_C;
        }
        // Only ColorSpace.Rgb carries primaries, a white point and transfer functions, so every
        // other unnamed space maps to SRGB.
        if (!(colorSpace instanceof ColorSpace.Rgb)) {
            return NamedColorSpaces.SRGB;
        }
        // The platform returns null here for spaces defined by transfer functions instead of
        // parameters, which leaves transferParams null below.
        ColorSpace.Rgb.TransferParameters transferParameters = ((ColorSpace.Rgb) colorSpace).getTransferParameters();
        // A three-component white point is XYZ and gets reduced to its xy chromaticity.
        c0.s_2 whitePoint = ((ColorSpace.Rgb) colorSpace).getWhitePoint().length == 3 ? new c0.s_2(((ColorSpace.Rgb) colorSpace).getWhitePoint()[0] / ((((ColorSpace.Rgb) colorSpace).getWhitePoint()[0] + ((ColorSpace.Rgb) colorSpace).getWhitePoint()[1]) + ((ColorSpace.Rgb) colorSpace).getWhitePoint()[2]), ((ColorSpace.Rgb) colorSpace).getWhitePoint()[1] / ((((ColorSpace.Rgb) colorSpace).getWhitePoint()[0] + ((ColorSpace.Rgb) colorSpace).getWhitePoint()[1]) + ((ColorSpace.Rgb) colorSpace).getWhitePoint()[2])) : new c0.s_2(((ColorSpace.Rgb) colorSpace).getWhitePoint()[0], ((ColorSpace.Rgb) colorSpace).getWhitePoint()[1]);
        // The platform gamma goes in as the first argument, whereas toColorSpace passes gamma last
        // when building platform parameters.
        TransferParams transferParams = null;
        if (transferParameters != null) {
            transferParams = new TransferParams(transferParameters.g, transferParameters.a, transferParameters.b, transferParameters.c, transferParameters.d, transferParameters.e, transferParameters.f);
        }
        // The wrapper keeps the name, primaries, transform and id, adapts both transfer functions
        // with 0 and 1, and takes the luminance range from RgbSpaceFactory. The white point is the
        // xy pair built above: XYZ (0.9505, 1.0, 1.0890) sums to 3.0395 and gives x of about
        // 0.3127 and y of about 0.3290, while a two-component point is used as is.
        return new RgbColorSpace(((ColorSpace.Rgb) colorSpace).getName(), ((ColorSpace.Rgb) colorSpace).getPrimaries(), whitePoint, ((ColorSpace.Rgb) colorSpace).getTransform(), new RgbTransferAdapter(colorSpace, 0), new RgbTransferAdapter(colorSpace, 1), RgbSpaceFactory.getMinLuminance(colorSpace), RgbSpaceFactory.getMaxLuminance(colorSpace), transferParams, ((ColorSpace.Rgb) colorSpace).getId());
    }
}
