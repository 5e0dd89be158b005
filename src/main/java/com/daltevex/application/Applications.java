/*
 * Shared AppInfo constants, one per application and release. Each constant names its main class as
 * a string, so touching a constant loads no application code. The class is resolved only when
 * getApplicationClass or getVersion is first called, and it comes back null where the class is not
 * on the class path. Because each constant is a single shared instance, a licence set on it and
 * its cached version are seen by every caller in the JVM.
 */
package com.daltevex.application;

public class Applications {
    /**
     * "0.7.2" parses to major 0, minor 7 and micro 2; the build comes from the main class's
     * package implementation version when that is a whole number, and is 0 otherwise.
     */
    public final static AppInfo CARTORAMA = new AppInfoImpl("Cartorama", "Example Vendor", "0.7.2", "com.daltevex.application.cartorama.Cartorama", "2005-2015");
    public final static AppInfo ELASTOMATIC = new AppInfoImpl("Elastomatic", "Example Vendor", "0.5.0", "com.daltevex.application.elastomatic.Elastomatic", "2000-2015");
    /**
     * Release-candidate strings such as "1.0rc1" become "1.0.-1", so micro is -1; format() prints
     * this back as "1.0rc1", and it sorts before a final "1.0.0".
     */
    public final static AppInfo VISUAL_PIVOT = new AppInfoImpl("VisualPivot", "Example Vendor", "1.0rc1", "com.daltevex.application.visualpivot.VisualPivot", "2015");
    public final static AppInfo VIS_FLUX = new AppInfoImpl("VisFlux", "Example Vendor", "1.0rc1", "com.daltevex.application.visflux.VisFlux", "2014-2015");
    public final static AppInfo CARTO_PLOT = new AppInfoImpl("CartoPlot", "Example Vendor", "1.0rc1", "com.daltevex.application.cartoplot.CartoPlot", "2014-2015");
    public final static AppInfo TREND_DISPLAY_3 = new AppInfoImpl("TrendDisplay", "Example Vendor", "3.0rc1", "com.daltevex.application.trenddisplay.v3.TrendDisplay", "2014-2015");
    /**
     * High-D and High-D API share version "1.0rc8" (micro -8) but name different classes, so each
     * reads its build number from its own class's package.
     */
    public final static AppInfo HIGH_D = new AppInfoImpl("High-D", "Example Vendor", "1.0rc8", "com.daltevex.application.high_d.High_D", "2013-2015");
    public final static AppInfo HIGH_D_API = new AppInfoImpl("High-D API", "Example Vendor", "1.0rc8", "com.daltevex.high_d.High_D", "2013-2015");
    public final static AppInfo MOLAP = new AppInfoImpl("MOLAP", "Example Vendor", "1.0rc1", "com.daltevex.olap.Test", "2014-2015");
    /**
     * The three InfoScope constants share version and years; the year range is kept as free text
     * and is never parsed.
     */
    public final static AppInfo INFO_SCOPE = new AppInfoImpl("InfoScope", "Example Vendor", "3.6.0", "com.daltevex.application.info.scope.v3.InfoScope", "2002-2015");
    public final static AppInfo INFO_SCOPE_APPLET = new AppInfoImpl("InfoScope Applet", "Example Vendor", "3.6.0", "com.daltevex.application.info.scope.v3.InfoScopeApplet", "2002-2015");
    public final static AppInfo INFO_SCOPE_PROFESSIONAL = new AppInfoImpl("InfoScope Professional", "Example Vendor", "3.6.0", "com.daltevex.application.info.scope.v3.InfoScopeProfessional", "2002-2015");
    public final static AppInfo TREEMAP_API_1_9_22 = new AppInfoImpl("TreeMap API", "Example Vendor", "1.9.22", "com.daltevex.treemap.MTreeMap", "2005-2015");
    /**
     * This constant and the applet constant below name the same main class, so they differ only in
     * display name and resolve to the same Class and package.
     */
    public final static AppInfo TREEMAP_1_9_22 = new AppInfoImpl("TreeMap", "Example Vendor", "1.9.22", "com.daltevex.application.treemap.TreeMap", "2005-2015");
    public final static AppInfo TREEMAP_APPLET_1_9_22 = new AppInfoImpl("TreeMap Applet", "Example Vendor", "1.9.22", "com.daltevex.application.treemap.TreeMap", "2005-2015");
    public final static AppInfo TREEMAP_2_8_1 = new AppInfoImpl("TreeMap", "Example Vendor", "2.8.1", "com.daltevex.application.treemap.v2.TreeMap", "2005-2015");
    public final static AppInfo TREEMAP_APPLET_2_8_1 = new AppInfoImpl("TreeMap Applet", "Example Vendor", "2.8.1", "com.daltevex.application.treemap.v2.TreeMapApplet", "2005-2015");
    /**
     * The TreeMap API constants for 2.8.1, 3.6.1 and 3.9.9 all name the same class; their version
     * strings still keep them distinct, but any build number taken from the package is shared.
     */
    public final static AppInfo TREEMAP_API_2_8_1 = new AppInfoImpl("TreeMap API", "Example Vendor", "2.8.1", "com.daltevex.treemap.TreeMap", "2005-2015");
    public final static AppInfo TREEMAP_3_6_1 = new AppInfoImpl("TreeMap", "Example Vendor", "3.6.1", "com.daltevex.application.treemap.v3.TreeMap", "2005-2015");
    public final static AppInfo TREEMAP_APPLET_3_6_1 = new AppInfoImpl("TreeMap Applet", "Example Vendor", "3.6.1", "com.daltevex.application.treemap.v3.TreeMapApplet", "2005-2015");
    public final static AppInfo TREEMAP_API_3_6_1 = new AppInfoImpl("TreeMap API", "Example Vendor", "3.6.1", "com.daltevex.treemap.TreeMap", "2005-2014");
    /**
     * Both server constants point at the same class, as do the two SurveyVisualizer constants
     * below.
     */
    public final static AppInfo TREEMAP_SERVER_3_6_1 = new AppInfoImpl("TreeMap Server", "Example Vendor", "3.6.1", "com.daltevex.application.treemap.server.vaadin.TreeMapUI", "2005-2015");
    public final static AppInfo TREEMAP_3_9_9 = new AppInfoImpl("TreeMap", "Example Vendor", "3.9.9", "com.daltevex.application.treemap.v4.TreeMap", "2005-2015");
    public final static AppInfo TREEMAP_APPLET_3_9_9 = new AppInfoImpl("TreeMap Applet", "Example Vendor", "3.9.9", "com.daltevex.application.treemap.v4.TreeMapApplet", "2005-2015");
    public final static AppInfo TREEMAP_API_3_9_9 = new AppInfoImpl("TreeMap API", "Example Vendor", "3.9.9", "com.daltevex.treemap.TreeMap", "2005-2015");
    public final static AppInfo TREEMAP_SERVER_3_9_9 = new AppInfoImpl("TreeMap Server", "Example Vendor", "3.9.9", "com.daltevex.application.treemap.server.vaadin.TreeMapUI", "2005-2015");
    /**
     * Masterplan 1.4.3 and 2.0.2 differ in major number, so toLicenseString gives "1" for one and
     * "2" for the other.
     */
    public final static AppInfo MASTERPLAN_1_4_3 = new AppInfoImpl("Masterplan", "Example Vendor", "1.4.3", "com.daltevex.application.masterplan.Masterplan", "2004-2014");
    public final static AppInfo MASTERPLAN_2_0_2 = new AppInfoImpl("Masterplan", "Example Vendor", "2.0.2", "com.daltevex.application.masterplan.v2.Masterplan", "2004-2014");
    public final static AppInfo STUDY_BROWSER = new AppInfoImpl("StudyBrowser", "Example Vendor", "1.1.4", "com.daltevex.application.studybrowser.StudyBrowser", "2006-2014");
    public final static AppInfo SURVEY_VISUALIZER = new AppInfoImpl("SurveyVisualizer", "Example Vendor", "2.3.2", "com.daltevex.application.survey.visualizer.v2.SurveyVisualizer", "2002-2014");
    public final static AppInfo SURVEY_VISUALIZER_APPLET = new AppInfoImpl("SurveyVisualizer Applet", "Example Vendor", "2.3.2", "com.daltevex.application.survey.visualizer.v2.SurveyVisualizer", "2002-2014");
    public final static AppInfo CLIENT_APPLICATION = new AppInfoImpl("Contoso", "Contoso", "1.1.1", "com.daltevex.application.swissre.SwissRe", "2013-2015");
    public final static AppInfo WAREHOUSE_VIEWER_1_1_1 = new AppInfoImpl("Warehouse Viewer", "Contoso", "1.1.1", "com.daltevex.application.swissre.WarehouseViewer", "2013-2015");
    /**
     * "2.0rc2" parses to 2, 0, -2 and compares greater than 1.1.1 on the major number alone.
     */
    public final static AppInfo WAREHOUSE_VIEWER_2_0_RC2 = new AppInfoImpl("Warehouse Viewer", "Contoso", "2.0rc2", "com.daltevex.application.swissre.v2.WarehouseViewerV2", "2013-2015");

}
