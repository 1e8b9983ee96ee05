// Stand-in for svg-android's SVGParser: parses an SVG resource with AndroidSVG.
package com.larvalabs.svgandroid;

import android.content.res.Resources;

public class SVGParser {
    public static SVG getSVGFromResource(Resources resources, int resId) throws Exception {
        return new SVG(com.caverock.androidsvg.SVG.getFromResource(resources, resId));
    }
}
