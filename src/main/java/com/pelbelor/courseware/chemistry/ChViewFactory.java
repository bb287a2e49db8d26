/*
 * Turns the slide shapes of a chemistry experiment into matching custom Android views. makeData
 * rewrites a shape in place based on its numeric id. It gives the shape a func string and, for
 * whole-apparatus shapes, an extensionStyle carrying a chemistryState. getChGroupView maps a
 * whole-apparatus func to a PPTGroupView subclass, and getChChildView maps a part func to a
 * PPTImageView subclass. A part func is the group func with a part name appended:
 * "expChAlcoholLamp" is the lamp group and "expChAlcoholLampcove" is its cap. Both factories
 * switch on func, so a value written by makeData takes effect only if makeData runs first on that
 * shape.
 */
package com.pelbelor.courseware.chemistry;

import android.content.Context;
import android.text.TextUtils;

import com.pelbelor.courseware.PPTGroupView;
import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.chemistry.views.AlcoholLampBodyView;
import com.pelbelor.courseware.chemistry.views.AlcoholLampCoveView;
import com.pelbelor.courseware.chemistry.views.AlcoholLampView;
import com.pelbelor.courseware.chemistry.views.AsbestosBodyView;
import com.pelbelor.courseware.chemistry.views.AsbestosView;
import com.pelbelor.courseware.chemistry.views.BottleCoveView;
import com.pelbelor.courseware.chemistry.views.CharcoalBottleBodyView;
import com.pelbelor.courseware.chemistry.views.CharcoalBottleCoveView;
import com.pelbelor.courseware.chemistry.views.CharcoalBottleView;
import com.pelbelor.courseware.chemistry.views.CrucibleTongsBodyView;
import com.pelbelor.courseware.chemistry.views.CrucibleTongsView;
import com.pelbelor.courseware.chemistry.views.CuOBottleBodyView;
import com.pelbelor.courseware.chemistry.views.FE2O3BottleBodyView;
import com.pelbelor.courseware.chemistry.views.FilterPaperBodyView;
import com.pelbelor.courseware.chemistry.views.FilterPaperView;
import com.pelbelor.courseware.chemistry.views.H2SO4BottleBodyView;
import com.pelbelor.courseware.chemistry.views.HCLBottleBodyView;
import com.pelbelor.courseware.chemistry.views.LimeWaterBodyView;
import com.pelbelor.courseware.chemistry.views.LimeWaterBottleView;
import com.pelbelor.courseware.chemistry.views.LimeWaterCoveView;
import com.pelbelor.courseware.chemistry.views.MatchBodyView;
import com.pelbelor.courseware.chemistry.views.MatchBoxBodyView;
import com.pelbelor.courseware.chemistry.views.MatchBoxView;
import com.pelbelor.courseware.chemistry.views.MatchView;
import com.pelbelor.courseware.chemistry.views.MedicineSpoonView;
import com.pelbelor.courseware.chemistry.views.OxygenBottleBodyView;
import com.pelbelor.courseware.chemistry.views.OxygenBottleCoveView;
import com.pelbelor.courseware.chemistry.views.OxygenBottleView;
import com.pelbelor.courseware.chemistry.views.ResetButton;
import com.pelbelor.courseware.chemistry.views.TestTubeView;
import com.pelbelor.courseware.chemistry.views.TrashcanView;
import com.pelbelor.courseware.chemistry.views.TweezersBodyView;
import com.pelbelor.courseware.chemistry.views.TweezersView;
import com.pelbelor.courseware.chemistry.views.WashBottleView;
import com.pelbelor.courseware.entity.Presentation;

/**
 * Has only static methods and no fields, so calls need no instance and share no state between
 * shapes.
 */
public class ChViewFactory {

    /**
     * Returns a new image view for a recognised part func, built with the given context. A null,
     * empty or unlisted func gives null, so callers must handle null. For example,
     * "expChTweezerstweezers" yields a TweezersBodyView, while "testTube" and "medicineSpoon",
     * which makeData also writes, have no case here and give null.
     */
    public static PPTImageView getChChildView(Presentation.Slide.Shape shape, Context context) {
        // TextUtils.isEmpty is true for both null and "", so shapes without a func skip the switch
        // entirely.
        if (!TextUtils.isEmpty(shape.func)) {
            switch (shape.func) {
                // Case labels are exact, case-sensitive String matches, so a func that differs
                // only in letter case falls through to default.
                case "expChOxygenCylinderoxygenCylinder":
                    return new OxygenBottleBodyView(context);
                case "expChOxygenCylinderfrostedGlass":
                    //氧气瓶磨砂玻璃片;
                    return new OxygenBottleCoveView(context);
                case "expChAlcoholLampcove":
                    // 酒精灯 灯帽;
                    return new AlcoholLampCoveView(context);
                case "expChCrucibleTongscrucibleTongs":
                    // 坩埚钳 钳身;
                    return new CrucibleTongsBodyView(context);
                case "expChCharcoalBottlebottle":
                    // 炭瓶身;
                    return new CharcoalBottleBodyView(context);
                case "expChMatchboxmatchbox":
                    // 火柴盒身;
                    return new MatchBoxBodyView(context);
                case "expChTweezerstweezers":
                    //    镊子;
                    return new TweezersBodyView(context);
                case "expChAlcoholLampalcoholLamp":
                    // 酒精灯 灯身;
                    return new AlcoholLampBodyView(context);
                case "expChAsbestosNetasbestosNet":
                    // 石棉网;
                    return new AsbestosBodyView(context);
                case "expChCharcoalBottlecover":
                    // 炭瓶盖;
                    return new CharcoalBottleCoveView(context);
                case "expChClarifiedLimeWatercover":
                    //澄清石灰水盖;
                    return new LimeWaterCoveView(context);
                case "expChMatchesmatches":
                    // 火柴;
                    return new MatchBodyView(context);
                case "expChClarifiedLimeWaterclarifiedLimeWater":
                    // 澄清的石灰水;
                    return new LimeWaterBodyView(context);
                case "expChFilterPaperfilterPaper":
                    //滤纸;
                    return new FilterPaperBodyView(context);
                // Unknown funcs leave the switch and reach the null return below; there is no
                // fallback view here.
                default:
                    break;
            }
        }

        return null;
    }

    /**
     * Returns a new group view for the shape's func. Unlike getChChildView, any non-empty func
     * without a case still gets a plain PPTGroupView, so "expChTestTubeRack" or "bottle" produce a
     * generic group. Only a null or empty func gives null.
     */
    public static PPTGroupView getChGroupView(Presentation.Slide.Shape shape, Context context) {
        if (!TextUtils.isEmpty(shape.func)) {
            switch (shape.func) {
                case "expChFe2O3":
                    //    三氧化二铁;
                    return new FE2O3BottleBodyView(context);
                case "expChCuO":
                    //    氧化铜;
                    return new CuOBottleBodyView(context);
                case "expChHCL":
                    //    盐酸;
                    return new HCLBottleBodyView(context);
                case "expChFilterPaper":
                    //    滤纸;
                    return new FilterPaperView(context);
                case "expChH2SO4":
                    //    稀硫酸;
                    return new H2SO4BottleBodyView(context);
                case "expChMedicineSpoon":
                    return new MedicineSpoonView(context);
                case "expChTestTube":
                    // 试管;
                    return new TestTubeView(context);
                case "expChOxygenCylinder":
                    // 氧气瓶;
                    return new OxygenBottleView(context);
                case "expChClarifiedLimeWater":
                    // 澄清石灰水(瓶);
                    return new LimeWaterBottleView(context);
                case "expChAsbestosNet":
                    // 石棉网
                    return new AsbestosView(context);
                case "expChAlcoholLamp":
                    // 酒精灯;
                    return new AlcoholLampView(context);
                case "expChTweezers":
                    //    镊子;
                    return new TweezersView(context);
                case "expChCrucibleTongs":
                    // 坩埚钳;
                    return new CrucibleTongsView(context);
                case "expChCharcoalBottle":
                    // 炭瓶;
                    return new CharcoalBottleView(context);
                case "expChMatchbox":
                    // 火柴盒;
                    return new MatchBoxView(context);
                case "expChMatches":
                    // 火柴;
                    return new MatchView(context);
                case "expChCover":
                    // 各种瓶盖;
                    return new BottleCoveView(context);
                case "expChResetButton":
                    // 重置按钮;
                    return new ResetButton(context);
                case "expChWashBottle":
                    //洗瓶;
                    return new WashBottleView(context);
                // "FUNC_sewage" is the only key here without the "expCh" prefix; makeData writes
                // it for the trash can's id.
                case "FUNC_sewage":
                    // 垃圾桶;
                    return new TrashcanView(context);
                // The default case builds the base class, so every non-empty func yields a usable
                // group view.
                default:
                    return new PPTGroupView(context);
            }
        }
        return null;
    }

    /**
     * Mutates the shape in place according to its id and returns nothing. Each if is independent,
     * but no id appears in more than one test, so at most one branch applies, and a shape whose id
     * is not listed is left untouched. Group-level ids set func and usually a chemistryState,
     * while part-level ids set only func. For example, 875781586 becomes "expChAlcoholLamp" with
     * state "0", and 875668916 becomes "expChAlcoholLampalcoholLamp".
     */
    public static void makeData(Presentation.Slide.Shape shape) {
        // Any func already on the shape is overwritten without checking its earlier value.
        if (shape.id == 582880098L) {//镊子;
            shape.func = "expChTweezers";
            // The style bean is created only when absent, so an existing extensionStyle and its
            // other fields are kept and only chemistryState is replaced. Creating the bean first
            // keeps the assignment below from dereferencing null.
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            // chemistryState is stored as the string "1" or "0", not as a number or boolean. The
            // value differs by apparatus: tweezers and the charcoal bottle get "1", while the
            // asbestos net and crucible tongs get "0".
            shape.extensionStyle.chemistryState = "1";
        }
        if (shape.id == 582737674L) {//镊子;
            shape.func = "expChTweezerstweezers";
        }
        if (shape.id == 582887507L) {//炭瓶;
            shape.func = "expChCharcoalBottle";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "1";
        }
        if (shape.id == 582703237L) {//炭瓶瓶身;
            shape.func = "expChCharcoalBottlebottle";
        }
        if (shape.id == 582707455L) {//炭瓶瓶盖;
            shape.func = "expChCharcoalBottlecover";
        }
        if (shape.id == 958445908L) {//石棉网;
            shape.func = "expChAsbestosNet";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "0";
        }
        if (shape.id == 792171040L) {//石棉网身;
            shape.func = "expChAsbestosNetasbestosNet";
        }
        if (shape.id == 794444766L) {//坩埚钳;
            shape.func = "expChCrucibleTongs";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "0";
        }
        if (shape.id == 794435994L) {// 坩埚钳 钳身;
            shape.func = "expChCrucibleTongscrucibleTongs";
        }
        // This branch leaves func as it was and only sets opacity to 0 on the shape's existing
        // shapeStyle.
        if (shape.id == 792192306L) {// 设为透明;
            shape.shapeStyle.Opacity = 0;
        }
        if (shape.id == 875781586L) {// 酒精灯;
            shape.func = "expChAlcoholLamp";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "0";
        }
        if (shape.id == 875668916L) {//酒精灯灯身;
            shape.func = "expChAlcoholLampalcoholLamp";
        }
        if (shape.id == 875695987L) {//    酒精灯 灯帽;
            shape.func = "expChAlcoholLampcove";
        }

        // The matchbox gets an extensionStyle but no chemistryState, so an existing bean keeps its
        // current state. The trash can, test tube rack and reset button branches below follow the
        // same pattern.
        if (shape.id == 959733504L) {//火柴盒;
            shape.func = "expChMatchbox";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
        }
        if (shape.id == 959727230L) {//    火柴盒身;
            shape.func = "expChMatchboxmatchbox";
        }

        if (shape.id == 962173066L) {//火柴;
            shape.func = "expChMatches";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "0";
        }
        // The appended part name "matches" gives "expChMatchesmatches", which getChChildView turns
        // into a MatchBodyView.
        if (shape.id == 962165202L) {
            shape.func = "expChMatchesmatches";
        }

        if (shape.id == 586688133L) {//氧气瓶;
            shape.func = "expChOxygenCylinder";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "0";
        }
        if (shape.id == 584864453L) {//        氧气瓶 氧气瓶身
            shape.func = "expChOxygenCylinderoxygenCylinder";
        }
        if (shape.id == 584864318L) {//        氧气瓶 磨砂玻璃片
            shape.func = "expChOxygenCylinderfrostedGlass";
        }

        if (shape.id == 587841758L) {//        澄清石灰水（瓶）
            shape.func = "expChClarifiedLimeWater";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "1";
        }
        if (shape.id == 584893024L) {//        澄清石灰水（瓶身）
            shape.func = "expChClarifiedLimeWaterclarifiedLimeWater";
        }
        if (shape.id == 584893021L) {//        澄清石灰水（瓶盖）
            shape.func = "expChClarifiedLimeWatercover";
        }

        // Several ids can share one func. These four shapes all get "bottle", which neither
        // factory lists, so getChChildView returns null for them and getChGroupView falls back to
        // a plain PPTGroupView.
        if (shape.id == 977895734L || shape.id == 978253645L || shape.id == 978723534L || shape.id == 978894242L) {//瓶子;
            shape.func = "bottle";
        }

        // All four cap shapes map to the single "expChCover" group, which getChGroupView builds as
        // a BottleCoveView, and each starts with state "1".
        if (shape.id == 370054213L || shape.id == 371880386L || shape.id == 371880822L || shape.id == 371881305L) {// 不同的瓶盖;
            shape.func = "expChCover";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "1";

        }
        if (shape.id == 371251933L) {//Fe2O3;
            shape.func = "expChFe2O3";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "1";
        }
        if (shape.id == 371259229L) {//CuO;
            shape.func = "expChCuO";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "1";
        }
        if (shape.id == 371262322L) {//HCL;
            shape.func = "expChHCL";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "1";
        }
        if (shape.id == 371264976L) {//H2SO4;
            shape.func = "expChH2SO4";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "1";
        }

        if (shape.id == 467854733L) {//    药匙;
            shape.func = "expChMedicineSpoon";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "0";
        }
        // The part funcs "medicineSpoon", "CuO" and "Fe2O3" do not follow the group-plus-part
        // pattern, so getChChildView returns null for them.
        if (shape.id == 467826890L) {//    药匙;
            shape.func = "medicineSpoon";
        }
        if (shape.id == 467826882L) {//    CuO 粉末;
            shape.func = "CuO";
        }
        if (shape.id == 467922745L) {//    Fe2O3粉末;
            shape.func = "Fe2O3";
        }

        // Three separate filter paper shapes all become "expChFilterPaper", a FilterPaperView, and
        // each starts with state "0". The three ids in the next test get the matching part func,
        // "expChFilterPaperfilterPaper".
        if (shape.id == 801314888L || shape.id == 801314894L || shape.id == 801314900L) {//    滤纸;
            shape.func = "expChFilterPaper";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "0";
        }
        if (shape.id == 801314892L || shape.id == 801314898L || shape.id == 801314904L) {//    滤纸;
            shape.func = "expChFilterPaperfilterPaper";
        }

        if (shape.id == 151528053L) {//垃圾桶;
            shape.func = "FUNC_sewage";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
        }
        // Four test tube shapes share "expChTestTube". The next three tests give the Fe2O3, CuO
        // and tube parts funcs without the "expCh" prefix, and getChChildView has no case for any
        // of them.
        if (shape.id == 148544509L || shape.id == 469552145L || shape.id == 469553011L || shape.id == 469553027L) {//    试管;
            shape.func = "expChTestTube";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "0";

        }
        if (shape.id == 466178544L || shape.id == 469552147L || shape.id == 469553012L || shape.id == 469553028L) {//    Fe2O3;
            shape.func = "Fe2O3";
        }
        if (shape.id == 466178636L || shape.id == 469552148L || shape.id == 469553013L || shape.id == 469553033L) {//    CuO;
            shape.func = "CuO";
        }
        if (shape.id == 148544511L || shape.id == 469552149L || shape.id == 469553014L || shape.id == 469553034L) {//    试管;
            shape.func = "testTube";
        }
        // "expChTestTubeRack" has no case in getChGroupView, so the rack is built as a plain
        // PPTGroupView.
        if (shape.id == 149233131L) {//    试管架;
            shape.func = "expChTestTubeRack";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
        }
        if (shape.id == 151730752L) {//洗瓶;
            shape.func = "expChWashBottle";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
            shape.extensionStyle.chemistryState = "0";
        }
        if (shape.id == 151725063L) {// <洗瓶>;
            shape.func = "washBottle";
        }
        // "extrusion" matches no case in either factory, and this branch creates no style bean.
        if (shape.id == 977067040L) {
            shape.func = "extrusion";
        }
        // The reset button becomes a ResetButton through getChGroupView and gets a style bean with
        // no chemistryState written.
        if (shape.id == 372255310L) {// 重置 按钮;
            shape.func = "expChResetButton";
            if (shape.extensionStyle == null) {
                shape.extensionStyle = new Presentation.Slide.Shape.ExtensionStyleBean();
            }
        }
    }
}
