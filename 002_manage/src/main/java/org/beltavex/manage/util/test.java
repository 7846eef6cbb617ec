/*
 * Builds a 700×500 SVG bar chart from numeric strings and writes it to a UTF-8 file, and
 * separately counts regex hits in a fixed text file. createSVG calls paint, which converts the
 * strings with convertDataToDouble, picks a rounded axis limit with getvalueMax, starts the
 * document with initialize, then appends tick marks, y labels, one pseudo-3D bar per value via
 * paintHistogram, and category labels. Conversion and painting share the static fields data, data1
 * and dataNum, which every paint call overwrites, so one chart must finish before the next starts.
 * match and match1 count hits in the file, and main times match1.
 */
package org.beltavex.manage.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class test {
    /**
     * Each row is a colour triple for paintHistogram: index 0 fills the front face, 1 the top
     * face, 2 the side face. Positive bars pick a row by category index (1-D) or series index
     * (2-D) modulo the 12 rows.
     */
    public static String[][] color = {
        {"#ff2222", "#ffaaaa", "#aa1111"},
        {"#d0b83a", "#f2e692", "#9f8703"},
        {"#ffdf00", "#fef195", "#ce9a31"},
        {"#22FF22", "#aaffaa", "green"},
        {"#ff9e00", "#ffbe08", "#bd7500"},
        {"#799AE1", "#9aabEe", "#5778a1"},
        {"#99c741", "#aef292", "#3e941b"},
        {"#d0b83a", "#f2e692", "#9f8703"},
        {"#319a00", "#66cc00", "#297110"},
        {"#c27f34", "#d6a97b", "#82522b"},
        {"#2222ff", "#aaaaff", "#1111aa"},
        {"#ff2222", "#ffaaaa", "#aa1111"}
    };
    //黑色、亮黑、深黑
    public static String[][] colorNeg = {
        {"black", "#4F4F4F", "#757575"},
        {"#1A0B0F", "#4F4F4F", "#757575"}
    };
    /**
     * Last 1-D conversion result; paint reads bar heights from it.
     */
    public static double[] data;
    /**
     * Last 2-D conversion result, one row per category and one column per series.
     */
    public static double[][] data1;
    /**
     * Number of cells converted by the last convertDataToDouble call, blanks included; the 2-D
     * paint sizes its flat array from it.
     */
    public static int dataNum = 0;
    /**
     * X of the plot origin, matching the y axis drawn at x=50 in initialize.
     */
    public static double HistogramXSx = 50;
    /**
     * Y of the x-axis baseline; bar tops are computed from the same 440, which is hard-coded
     * there.
     */
    public static double HistogramXy = 440;

    /**
     * Null, empty or single-space entries become 0; anything else goes through Double.valueOf,
     * which throws NumberFormatException on non-numeric text. Every element is counted, so dataNum
     * ends equal to data.length. Example: {"", "12"} gives {0.0, 12.0} and dataNum 2.
     */
    static double[] convertDataToDouble(String[] data) {
        double[] dData = new double[data.length];
        // Reset so the count covers only this call.
        test.dataNum = 0;
        for (int i = 0; i < data.length; i++) {
            if (data[i] == null || data[i].equalsIgnoreCase("") ||
                data[i].equalsIgnoreCase(" ")) {
                dData[i] = new Double(0);
                ++test.dataNum;
            } else {
                dData[i] = Double.valueOf(data[i]).doubleValue();
                ++test.dataNum;
            }
        }
        return dData;
    }

    /**
     * Every row is allocated with the width of row 0, and dataNum ends at the total cell count,
     * e.g. 9 for the 3×3 sample in mains.
     */
    static double[][] convertDataToDouble(String[][] data) {
        double[][] dData = new double[data.length][data[0].length];
        test.dataNum = 0;
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                if (data[i][j] == null || data[i][j].equalsIgnoreCase("") ||
                    data[i][j].equalsIgnoreCase(" ")) {
                    dData[i][j] = new Double(0);
                    ++test.dataNum;
                } else {
                    dData[i][j] = Double.parseDouble(data[i][j]);
                    ++test.dataNum;
                }
            }
        }
        return dData;
    }

    /**
     * paint runs outside the try, so conversion errors propagate to the caller, while file errors
     * are only printed. An existing file is deleted and then rewritten.
     */
    public static void createSVG(String fileRealPath, String[] pData,
                                 String[] pDataName) throws Exception {
        String sFile = paint(pData, pDataName);
        try {
            byte[] byteFil = sFile.getBytes("UTF-8");
            File svgFile;
            svgFile = new File(fileRealPath);
            if (svgFile.exists()) {
                svgFile.delete();
            }
            FileOutputStream fos = new FileOutputStream(svgFile);
            fos.write(byteFil);
            fos.close();
        } catch (Exception ex) {
            System.out.print(ex.getMessage());
        }
    }
    /**
     * Here paint is inside the try, so parse errors are also printed and swallowed rather than
     * thrown.
     */
    public static void createSVG(String fileRealPath, String[][] pData,
                                 String[] pDataName) {
             try {
                 String sFile = paint(pData, pDataName);
                 byte[] byteFil = sFile.getBytes("UTF-8");
                 File svgFile;
                 svgFile = new File(fileRealPath);
                 if (svgFile.exists()) {
                     svgFile.delete();
                 }
                 FileOutputStream fos = new FileOutputStream(svgFile);
                 try {
                     fos.write(byteFil);
                 } finally {
                     // Closing in finally releases the file handle even if the write fails.
                     fos.close();
                 }
             } catch (Exception ex) {
                 System.out.print("createSVG:" + ex.getMessage());
             }
         }
    /**
     * Finds the data range and rounds each side outward to a tidy bound: magnitudes up to 1 become
     * 1, below 100 round up to a multiple of 10, otherwise to a multiple of 50. It returns the
     * larger magnitude. Example {54, 4424.225, 12200, -4658}: max stays 12200 and min becomes
     * -4700, so 12200 is returned. All-zero input returns 0.
     */
    static double getvalueMax(double[] pData) {
        double max = pData[0];
        double min = pData[0];
        for (int i = 0; i < pData.length; i++) {
            if (pData[i] > max) {
                max = pData[i];
            }
            if (pData[i] < min) {
                min = pData[i];
            }
        }
        // All values non-positive: max is pinned to 0 and only min is rounded; min stays negative,
        // so neither branch below runs.
        if (max <= 0 && min < 0) {
            min = Math.floor(min);
            double tMin = Math.abs(min);
            max = 0;
            if (tMin <= 1.0) {
                min = -1.0;
            } else {
                min = -(tMin < 100.0 ? Math.ceil(tMin / 10.0) * 10.0 :
                        Math.ceil(tMin / 50.0) * 50.0);
            }
        }
        // Mixed signs: each side is rounded on its own. Example max 520, min -468: ceil(520/50)*50
        // = 550 and -(ceil(468/50)*50) = -500.
        if (min < 0 && max > 0) {
            max = Math.ceil(max);
            if (max <= 1.0) {
                max = 1.0;
            } else {
                max = max < 100.0 ? Math.ceil(max / 10.0) * 10.0 :
                      Math.ceil(max / 50.0) * 50.0;
            }
            // Floor first so a fractional negative rounds away from zero, then work with the
            // positive magnitude and negate it again below.
            min = Math.abs(Math.floor(min));
            if (min <= 1.0) {
                min = -1.0;
            } else {
                min = -(min < 100.0 ? Math.ceil(min / 10.0) * 10.0 :
                        Math.ceil(min / 50.0) * 50.0);
            }
        }
        // All non-negative: only max is rounded, e.g. 0.4 becomes 1.0 and 37 becomes 40.
        if (min >= 0 && max >= 0) {
            if (max == 0) {
                min = 0;
                max = 0;
            } else {
                if (max <= 1.0) {
                    max = 1.0;
                } else {
                    max = max < 100.0 ? Math.ceil(max / 10.0) * 10.0 :
                          Math.ceil(max / 50.0) * 50.0;
                }
            }
        }
        // paint divides 400 px by this value, so the larger side fills the full plot height.
        double absMax = Math.abs(max) > Math.abs(min) ? Math.abs(max) :
                        Math.abs(min);
        return absMax;
    }

    /**
     * Returns the document head up to the axes and gridlines, leaving the svg element open; paint
     * must append the closing tags. The MyFilter filter is applied to the bar group, and the
     * showvalue script is what the bars' onclick handlers call.
     */
    static String initialize() {
        StringBuffer sFile = new StringBuffer();
        sFile.append("<?xml version='1.0' encoding='UTF-8'?>");
        sFile.append("\n");
        sFile.append(
                "<!DOCTYPE svg PUBLIC '-//W3C//DTD SVG 1.0//EN' 'http://www.w3.org/TR/2001/REC-SVG-20010904/DTD/svg10.dtd'>");
        sFile.append("\n");
        sFile.append(
                "<svg width='700' height='500' viewBox='0 0 700 500' xmlns='http://www.w3.org/2000/svg'>");
        sFile.append("\n");
        sFile.append(
                "<desc>Histogram</desc>");
        sFile.append("\n");
        sFile.append(
                "<rect x='0' y='0' width='700' height='500' fill='none' stroke='blue' stroke-width='1'/>");
        sFile.append("\n");
        sFile.append("<defs>");
        sFile.append("\n");
        sFile.append(
                "  <marker id='Triangle' viewBox='0 0 10 10' refX='0' refY='5' markerUnits='strokeWidth' markerWidth='4' markerHeight='10' orient='auto'>");
        sFile.append("\n");
        sFile.append("   <path d='M 0 0 L 10 5 L 0 10 z'/>");
        sFile.append("\n");
        sFile.append("  </marker>");
        sFile.append("\n");
        sFile.append("  <linearGradient id='linear1'>");
        sFile.append("\n");
        sFile.append("     <stop offset='0%' stop-color='red'/>");
        sFile.append("\n");
        sFile.append("       <stop offset='30%' stop-color='white'/>");
        sFile.append("\n");
        sFile.append("       <stop offset='100%' stop-color='blue'/>");
        sFile.append("\n");
        sFile.append("    </linearGradient>");
        sFile.append("\n");
        sFile.append(
                "    <filter id='MyFilter' filterUnits='userSpaceOnUse' x='0' y='0' width='100%' height='100%'>");
        sFile.append("\n");
        sFile.append(
                "   <feGaussianBlur in='SourceAlpha' stdDeviation='3' result='blur'/>");
        sFile.append("\n");
        sFile.append(
                "   <feOffset in='blur' dx='4' dy='4' result='offsetBlur'/>");
        sFile.append("\n");
        sFile.append("\n");
        sFile.append(
                "   <feSpecularLighting in='blur' surfaceScale='.5' specularConstant='2.5' specularExponent='128' lighting-color='#bbbbbb'  result='specOut'>");
        sFile.append("\n");
        sFile.append("    <fePointLight x='-600' y='-100' z='2200'/>");
        sFile.append("\n");
        sFile.append("   </feSpecularLighting>");
        sFile.append("\n");
        sFile.append(
                "   <feComposite in='specOut' in2='SourceAlpha' operator='in' result='specOut'/>");
        sFile.append("\n");
        sFile.append(
                "   <feComposite in='SourceGraphic' in2='specOut' operator='arithmetic' k1='0' k2='1' k3='1' k4='0' result='litPaint'/>");
        sFile.append("\n");
        sFile.append("   <feMerge>");
        sFile.append("\n");
        sFile.append(
                "      <feMergeNode in='offsetBlur'/>");
        sFile.append("\n");
        sFile.append("        <feMergeNode in='litPaint'/>");
        sFile.append("\n");
        sFile.append("   </feMerge>");
        sFile.append("\n");
        sFile.append(
                "  </filter>");
        sFile.append("\n");
        sFile.append(
                "<script type=\"text/javascript\">");
        sFile.append("\n");
        sFile.append("<![CDATA[");
        sFile.append("\n");
        sFile.append("       function showvalue(value) {");
        sFile.append("\n");
        sFile.append(
                "        alert(value);");
        sFile.append("\n");
        sFile.append("       }");
        sFile.append("\n");
        sFile.append("]]>");
        sFile.append("\n");
        sFile.append("</script>");
        sFile.append("\n");
        sFile.append("</defs>");
        sFile.append("\n");

        // Axes run along HistogramXy from x=50 to 660 and up HistogramXSx from y=440 to 40.
        sFile.append(
                "<line x1='50' y1='440' x2='660' y2='440' stroke-width='2' stroke-opacity='.4' fill='blue' stroke='#333300' />");
        sFile.append("\n");
        sFile.append(
                "<line x1='50' y1='440' x2='50' y2='40' stroke-width='2' stroke-opacity='.4' fill='blue' stroke='#333300' />");
        sFile.append("\n");
        // Second vertical line shifted 10 right and 10 up; the diagonal ticks below join the axis
        // to it.
        sFile.append(
                "<line x1='60' y1='30' x2='60' y2='430' stroke-width='0.5'  stroke='#333300'/>");

        // Eleven steps: tempY1 runs 40, 80, … 440. Each draws a diagonal from (50, tempY1) to (60,
        // tempY1-10) and a gridline at tempY1-10 out to x=670.
        for (int i = 0; i < 11; i++) {
            double tempY1 = 40 + i * 40;
            sFile.append("<line  x1='50' y1='" + tempY1 + "' x2='60' y2='" +
                         (tempY1 - 10) +
                         "' stroke-width='1'  stroke='#333300'/>");
            sFile.append("<line x1='60' y1='" + (tempY1 - 10) + "' x2='670' y2='" +
                         (tempY1 - 10) + "' stroke='#333300'/>");
            sFile.append("\n");
        }
        return sFile.toString();
    }

    /**
     * Sample driver, separate from the JVM entry point main below: writes a grouped 3×3 chart and
     * a simple chart to fixed files on drive D. paint draws one bar per name, so the fourth value
     * of data1 takes part only in the scale computation.
     */
    public static void mains(String[] args) {
        try {
            String[][] data = {
                    {"54", "44", "122"}, {"", "12", "-468"},
                    {"78", "520", "10"}};
            String[] data1 = {"54", "4424.225", "12200", "-4658"};

            String[] dataName = {"营业所一", "二二二二", "III"};

            createSVG("d:\\t1.svg", data, dataName);
            createSVG("d:\\t2.svg", data1, dataName);
        } catch (Exception ex) {
            System.out.print(ex.getMessage());
        }

    }

    /**
     * Builds one bar per name from pData; pData needs at least as many entries as pDataName.
     */
    static String paint(String[] pData, String[] pDataName) throws Exception {
        StringBuffer sFile = new StringBuffer();
        // Stored in the static field because the bar loop below reads it from there.
        test.data = convertDataToDouble(pData);
        double valueMM = getvalueMax(test.data);

        sFile.append(initialize());
        // Pixels per data unit. Example valueMM 12200: value 4424.225 becomes
        // ceil(4424.225*400/12200) = 146 px tall.
        double yStep = 400 / valueMM;
        // 600/length is integer division before the cast, so 3 names give 200.0 and 7 names give
        // 85.0; the 3-place rounding then has nothing left to round.
        double xStep = new BigDecimal((double) (600 / pDataName.length)).setScale(3,
                BigDecimal.ROUND_HALF_UP).doubleValue();
        // The bar fills half of its slot and starts a quarter-slot in, via colWidthPre.
        double colWidth = xStep / 2;
        double colWidthPre = xStep / 4;
        double colWidthNext = xStep / 4;

        //画x轴刻度线
        for (int i = 0; i < pDataName.length; i++) {
            // The first slot starts at 50 and later ones get an extra 10 px, e.g. with xStep 200:
            // 50, 260, 460.
            double tempX1 = (i == 0) ? (HistogramXSx + i * xStep) :
                            (HistogramXSx + i * xStep + 10);
            sFile.append("<line x1='" + tempX1 + "' y1='" + HistogramXy +
                         "' x2='" + (tempX1 + 10) + "' y2='" + (HistogramXy - 10) +
                         "' stroke-width='1'  stroke='#333300'/>");
            sFile.append("\n");
        }
        //画y轴值
        int maxvalue = (int) valueMM;
        // maxvalue is truncated only to pick the label style: above 10000 the text uses a smaller
        // font and starts further left to fit the longer numbers.
        int valueX = 0;
        String fontsize = "";
        if (maxvalue > 10000) {
            valueX = 5;
            fontsize = "11px";
        } else {
            valueX = 15;
            fontsize = "13px";
        }
        // Ten labels at y 45 to 405 in 40 px steps, showing valueMM*(10-i)/10, e.g. 550, 495, … 55
        // for valueMM 550; no label is written for zero. Dividing by ten always terminates, so the
        // BigDecimal division is exact.
        for (int i = 0; i < 10; i++) {
            sFile.append("<text x='" + valueX + "' y='" + (45 + i * 40) +
                         "' fill='black' font-family='Verdana' font-size='" +
                         fontsize + "'>");
            sFile.append("\n");
            sFile.append(BigDecimal.valueOf(valueMM).multiply(BigDecimal.valueOf(10 - i)).divide(BigDecimal.TEN).stripTrailingZeros().toPlainString());
            sFile.append("\n");
            sFile.append("</text>");
            sFile.append("\n");
        }

        //画柱形
        sFile.append("<g style='filter:url(#MyFilter)'>");
        sFile.append("\n");
        for (int i = 0; i < pDataName.length; i++) {
            // Same slot position as the tick marks above.
            double tempX1 = (i == 0) ? (HistogramXSx + i * xStep) :
                            (HistogramXSx + i * xStep + 10);
            double tempX2 = tempX1 + colWidthPre;
            // Height comes from the magnitude rounded up. Negative values are drawn upward like
            // positive ones and are told apart only by the colorNeg colours; zero values get no
            // bar.
            double colHeight = Math.ceil(Math.abs(test.data[i]) * yStep);
            double tempY = 440 - colHeight;
            String[] colorHistogram;
            if (test.data[i] < 0) {
                colorHistogram = colorNeg[0];
                sFile.append(paintHistogram(colWidth, colHeight, tempX2, tempY,
                                            colorHistogram, test.data[i]));

            } else if (test.data[i] > 0) {
                // Colour by category index, cycling through the 12 rows of color.
                int n = i % test.color.length;
                colorHistogram = test.color[n];
                sFile.append(paintHistogram(colWidth, colHeight, tempX2, tempY,
                                            colorHistogram, test.data[i]));
            }

            // n is roughly how many 13 px characters fit in a slot, and m is the ceiling of
            // length/n lines. Example xStep 200: n = 15, so a 4-character name needs m = 1 and
            // takes the single-text branch.
            int n = (int) xStep / 13;
            int m = (pDataName[i].length() % n) == 0 ?
                    (pDataName[i].length() / n) :
                    (pDataName[i].length() / n + 1);
            int l = 0;
            // Wrapped label: one tspan per character, 15 px apart, rows 20 px apart from y=460.
            // Example n = 6 with 8 characters: row 0 holds characters 0–5, row 1 characters 6–7.
            if (m > 1) {
                sFile.append(
                        "<text fill='blue' font-size='15px' font-family='STFangsong'>");
                for (int j = 0; j < m; j++) {
                    for (int z = 0; z < n; z++) {
                        l = j * n + z;
                        // Stops at the end of the name; the matching check after the inner loop
                        // then ends the row loop.
                        if (l == pDataName[i].length()) {
                            break;
                        }
                        sFile.append("<tspan x='" + (tempX1 + z * 15) + "' y='" +
                                     (460 + j * 20) + "' >");
                        sFile.append(pDataName[i].substring(l, l + 1));
                        sFile.append("</tspan>");
                    }
                    if (l == pDataName[i].length()) {
                        break;
                    }
                }
                sFile.append("</text>");
                sFile.append("\n");
            } else {
                //画x轴值
                sFile.append("<text x='" + (5 + tempX1) +
                             "' y='460' fill='blue' font-size='15px' font-family='STFangsong'>" +
                             escapeXml(pDataName[i]) + "</text>");
                sFile.append("\n");
            }
        }
        // Closes the filter group and the svg element left open by initialize.
        sFile.append("</g>");
        sFile.append("\n");
        sFile.append("</svg>");

        return sFile.toString();
    }

    /**
     * Grouped variant: row i of pData holds the series values for category i, drawn as
     * side-by-side bars in that category's slot.
     */
    static String paint(String[][] pData, String[] pDataName) {
        StringBuffer sFile = new StringBuffer();
        test.data1 = convertDataToDouble(pData);
        // Flattening needs every row to have the same length, since the index uses the current
        // row's length and the array size is the total cell count.
        double[] tempvalue = new double[test.dataNum];
        for (int i = 0; i < test.data1.length; i++) {
            for (int j = 0; j < test.data1[i].length; j++) {
                tempvalue[i * test.data1[i].length + j] = test.data1[i][j];
            }
        }
        // Scale comes from all cells; the sample data in mains gives 550, so yStep is about 0.727
        // px per unit.
        double valueMM = getvalueMax(tempvalue);
        sFile.append(initialize());
        double yStep = 400 / valueMM;
        double xStep = new BigDecimal((double) (600 / pDataName.length)).setScale(3,
                BigDecimal.ROUND_HALF_UP).doubleValue();
        // The half-slot is split evenly among the series. Example xStep 200 with 3 columns: each
        // bar is 100/3 ≈ 33.3 px wide.
        double colWidthSum = xStep / 2;
        double colWidthPre = xStep / 4;
        double colWidthNext = xStep / 4;
        double colWidth = colWidthSum / test.data1[0].length;
        //画x轴 刻度线
        for (int i = 0; i < pDataName.length; i++) {
            double tempX1 = (i == 0) ? (HistogramXSx + i * xStep) :
                            (HistogramXSx + i * xStep + 10);
            sFile.append("<line x1='" + tempX1 + "' y1='" + HistogramXy +
                         "' x2='" + (tempX1 + 10) + "' y2='" + (HistogramXy - 10) +
                         "' stroke-width='1'  stroke='#333300'/>");
            sFile.append("\n");
        }

        int maxvalue = (int) valueMM;
        int valueX = 0;
        String fontsize = "";
        if (maxvalue > 10000) {
            valueX = 5;
            fontsize = "11px";
        } else {
            valueX = 15;
            fontsize = "13px";
        }
        for (int i = 0; i < 10; i++) {
            sFile.append("<text x='" + valueX + "' y='" + (45 + i * 40) +
                         "' fill='black' font-family='Verdana' font-size='" +
                         fontsize + "'>");
            sFile.append("\n");
            sFile.append(BigDecimal.valueOf(valueMM).multiply(BigDecimal.valueOf(10 - i)).divide(BigDecimal.TEN).stripTrailingZeros().toPlainString());
            sFile.append("\n");
            sFile.append("</text>");
            sFile.append("\n");
        }
        //画柱形
        sFile.append("<g style='filter:url(#MyFilter)'>");
        sFile.append("\n");
        // data1 is indexed by name position, so it needs at least as many rows as pDataName has
        // names.
        for (int i = 0; i < pDataName.length; i++) {
            double tempX1 = (i == 0) ? (HistogramXSx + i * xStep) :
                            (HistogramXSx + i * xStep + 10);
            for (int j = 0; j < test.data1[i].length; j++) {
                // Bar j sits j bar-widths to the right of the quarter-slot margin, so the series
                // in a category touch each other.
                double tempX2 = tempX1 + colWidthPre + j * colWidth;
                double colHeight = Math.ceil(Math.abs(test.data1[i][j]) * yStep);
                double tempY = 440 - colHeight;
                String[] colorHistogram;
                if (test.data1[i][j] < 0) {
                    colorHistogram = colorNeg[0];
                    sFile.append(paintHistogram(colWidth, colHeight, tempX2,
                                                tempY, colorHistogram,
                                                test.data1[i][j]));

                } else if (test.data1[i][j] > 0) {
                    // Colour by series index, so the same series has the same colour in every
                    // category.
                    int n = j % test.color.length;
                    colorHistogram = test.color[n];
                    sFile.append(paintHistogram(colWidth, colHeight, tempX2,
                                                tempY, colorHistogram,
                                                test.data1[i][j]));
                }
            }
            // Same label wrapping as the 1-D paint.
            int n = (int) xStep / 13;
            int m = (pDataName[i].length() % n) == 0 ?
                    (pDataName[i].length() / n) :
                    (pDataName[i].length() / n + 1);
            int l = 0;
            if (m > 1) {
                sFile.append(
                        "<text fill='blue' font-size='15px' font-family='STFangsong'>");
                for (int j = 0; j < m; j++) {
                    for (int z = 0; z < n; z++) {
                        l = j * n + z;
                        if (l == pDataName[i].length()) {
                            break;
                        }
                        sFile.append("<tspan x='" + (tempX1 + z * 15) + "' y='" +
                                     (460 + j * 20) + "' >");
                        sFile.append(pDataName[i].substring(l, l + 1));
                        sFile.append("</tspan>");
                    }
                    if (l == pDataName[i].length()) {
                        break;
                    }
                }
                sFile.append("</text>");
                sFile.append("\n");
            } else {
                //画x值
                sFile.append("<text x='" + (5 + tempX1) +
                             "' y='460' fill='blue' font-size='15px' font-family='STFangsong'>" +
                             escapeXml(pDataName[i]) + "</text>");
                sFile.append("\n");
            }
        }
        sFile.append("</g>");
        sFile.append("\n");
        sFile.append("</svg>");

        return sFile.toString();
    }

    /**
     * Draws a front rectangle, a top face shifted up-right by dOffset, and a side face running
     * down to the baseline at 440. color needs at least three entries. Each shape calls showvalue
     * with the value, so a click on any face shows it.
     */
    static String paintHistogram(double colWidth, double colHeight, double x,
                                 double y, String[] color, double datavalue) {
        StringBuffer sFile = new StringBuffer();
        // The depth offset is a third of the width, capped at 10: a 33.3 px bar gets 10, a 15 px
        // bar gets 5.
        double dOffset = (colWidth / 3) > 10 ? 10 : (colWidth / 3);

        sFile.append("<rect width='" + colWidth + "' height='" + colHeight +
                     "' x='" + x + "' y='" + y + "' fill='" + color[0] +
                     "' onclick='showvalue(" + datavalue + ")'/>");
        sFile.append("\n");
        sFile.append("<polygon points='" + x + "," + y + " " + (x + dOffset) +
                     "," + (y - dOffset) + " " + (x + dOffset + colWidth) + "," +
                     (y - dOffset) + " " + (x + colWidth) + "," + y +
                     "' style='fill:" + color[1] + ";stroke:" + color[1] +
                     ";stroke-width:1;' onclick='showvalue(" + datavalue +
                     ")'/>");
        sFile.append("\n");
        // The side face is a parallelogram whose bottom edge runs from (x+colWidth, 440) to
        // 440-dOffset at the shifted edge.
        sFile.append("<polygon points='" + (x + dOffset + colWidth) + "," +
                     (y - dOffset) + " " + (x + colWidth) + "," + (y) + " " +
                     (x + colWidth) + "," + 440 + " " +
                     (x + dOffset + colWidth) + "," + (y - dOffset + colHeight) +
                     "' style='fill:" + color[2] + ";stroke:" + color[2] +
                     ";stroke-width:1;' onclick='showvalue(" + datavalue +
                     ")'/>");
        return sFile.toString();
    }

    private static String escapeXml(String s) {
        // & is replaced first so the &lt; it produces is not escaped again; other characters pass
        // through unchanged.
        return s.replace("&", "&amp;").replace("<", "&lt;");
    }

    // 读取日志文件的前10240字节，供split()方法计数使用
     public static String getWsdd() {
             // The file path is fixed; callers cannot choose another file.
             String dir = "D:\\Tomcat4.1.27\\logs\\localhost_admin_log.2004-10-22.txt";
             String fileContent = "";
             try {
                 File wsdlFile = new File(dir);
                 // At most 10240 bytes are read; unread bytes stay zero, and trim at the end
                 // strips those zero chars because it removes every char up to U+0020.
                 byte[] buffer = new byte[1024 * 10];
                 DataInputStream input = new DataInputStream(new BufferedInputStream(new
                         FileInputStream(wsdlFile)));
                 try {
                     // A single read call, which may return fewer bytes than the buffer holds even
                     // when the file is longer.
                     input.read(buffer);
                 } finally {
                     input.close();
                 }
                 // Bytes are decoded with the platform default charset.
                 fileContent = new String(buffer);
             } catch (FileNotFoundException e) {
                 // On either error the message is printed and the empty string is returned.
                 System.err.print("文件未找到");
             } catch (IOException e) {
                 System.err.println("文件读出出错");
             }
             return fileContent.trim();
         }

         /**
          * Counts regex hits as the number of split pieces minus one, e.g. "a,b,c" split on ","
          * gives 3 pieces and so 2. String.split drops trailing empty pieces, so hits at the very
          * end of the text add nothing, and empty content yields 0. The whole content is printed
          * first.
          */
         public static int match(String matcher){
             int i = 0;
             String a = getWsdd();
             System.out.println(a);
             Pattern p = Pattern.compile(matcher);
             i = p.split(a).length;
             return i-1;
         }

         //直接用BufferedReader和Matcher类逐行匹配
     public static int match1() {

             BufferedReader in = null;
             // Each line with at least one hit counts once, however many hits it has; only the
             // first hit per line is printed.
             Pattern pattern = Pattern.compile("2004-10-22");
             Matcher matcher = null;

             // A failed open prints the trace and leaves in null, which the check below turns into
             // a result of 0.
             try {
                 in = new BufferedReader(new FileReader(
                         "D:\\Tomcat4.1.27\\logs\\localhost_admin_log.2004-10-22.txt"));
             } catch (FileNotFoundException e) {
                 e.printStackTrace();
             }
             if (in == null) {
                 return 0;
             }
             String s;
             int i = 0;
             try {
                 // A read error stops the loop, keeps the count so far and is printed.
                 while ((s = in.readLine()) != null) {
                     matcher = pattern.matcher(s);
                     if(matcher.find()){
                         ++i;
                         System.out.println(matcher.group());
                     }
                 }
             } catch (IOException e1) {
                 e1.printStackTrace();
             }
             // Closed in its own try so the reader is still released after a read error.
             try {
                 in.close();
             } catch (IOException e2) {
                 e2.printStackTrace();
             }
             return i;

         }

         /**
          * Times match1 in wall-clock milliseconds and prints the time with the count.
          */
         public static void main(String[] args){


             long start = System.currentTimeMillis();
             int returnValue = match1();
             long end = System.currentTimeMillis();
             System.out.println("Tasks Time:" + (end - start) + " milliseconds\nReturn Value:" + returnValue);


         }
}
