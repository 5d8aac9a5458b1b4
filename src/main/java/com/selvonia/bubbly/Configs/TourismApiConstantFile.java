/*
 * Holds, for each tourist place, five picture addresses and a latitude and longitude, all as
 * public static Strings that any class can read directly. Every picture address is the shared
 * PICTURES prefix plus a per-place file name, so moving the asset folder means changing only that
 * prefix. Coordinates are decimal-degree text, positive for north and east, and a reader must
 * parse them before using them as numbers. The fields are not final, so code can reassign one at
 * run time, and every later reader sees the new value. OfflineTest passes kasauli_pic1_url as the
 * "photo1" extra to DescriptionGalleryPicActivity.
 */
package com.selvonia.bubbly.Configs;

/**
 * Pictures and map position of each place that TourismActivity lists. Each picture is a plain
 * placeholder image shipped in the app's assets, in a colour of the place's own.
 */
public class TourismApiConstantFile {

    private static final String PICTURES = "file:///android_asset/tourism/";

    // Gurudwara Nada Sahib
    public static String nada_shb_pic1_url = PICTURES + "nada_sahib_1.png";
    /**
     * Picture numbers 1 to 5 map to files ending _1 to _5. The field prefix and the file prefix
     * need not match, as with the ChhatbirZoo_ fields and the chhatbir_zoo_ files.
     */
    public static String nada_shb_pic2_url = PICTURES + "nada_sahib_2.png";
    public static String nada_shb_pic3_url = PICTURES + "nada_sahib_3.png";
    public static String nada_shb_pic4_url = PICTURES + "nada_sahib_4.png";
    public static String nada_shb_pic5_url = PICTURES + "nada_sahib_5.png";
    /**
     * These are strings, so Double.parseDouble(nada_shb_lat) gives 30.696; the trailing zero of
     * "30.6960" does not survive parsing.
     */
    public static String nada_shb_lat = "30.6960";
    public static String nada_shb_long = "76.8826";

    // Rock Garden
    public static String rock_garden_pic1_url = PICTURES + "rock_garden_1.png";
    public static String rock_garden_pic2_url = PICTURES + "rock_garden_2.png";
    public static String rock_garden_pic3_url = PICTURES + "rock_garden_3.png";
    public static String rock_garden_pic4_url = PICTURES + "rock_garden_4.png";
    public static String rock_garden_pic5_url = PICTURES + "rock_garden_5.png";
    public static String rock_garden_lat = "30.7525";
    public static String rock_garden_long = "76.8101";

    // Sukhna Lake
    public static String sukhna_lake_pic1_url = PICTURES + "sukhna_lake_1.png";
    public static String sukhna_lake_pic2_url = PICTURES + "sukhna_lake_2.png";
    public static String sukhna_lake_pic3_url = PICTURES + "sukhna_lake_3.png";
    public static String sukhna_lake_pic4_url = PICTURES + "sukhna_lake_4.png";
    public static String sukhna_lake_pic5_url = PICTURES + "sukhna_lake_5.png";
    public static String sukhna_lake_lat = "30.7421";
    public static String sukhna_lake_long = "76.8188";

    // Rose Garden
    public static String rose_garden_pic1_url = PICTURES + "rose_garden_1.png";
    public static String rose_garden_pic2_url = PICTURES + "rose_garden_2.png";
    public static String rose_garden_pic3_url = PICTURES + "rose_garden_3.png";
    public static String rose_garden_pic4_url = PICTURES + "rose_garden_4.png";
    public static String rose_garden_pic5_url = PICTURES + "rose_garden_5.png";
    public static String rose_garden_lat = "30.7461";
    public static String rose_garden_long = "76.7821";

    // Shanti Kunj
    public static String shanti_nukunj_pic1_url = PICTURES + "shanti_kunj_1.png";
    public static String shanti_nukunj_pic2_url = PICTURES + "shanti_kunj_2.png";
    public static String shanti_nukunj_pic3_url = PICTURES + "shanti_kunj_3.png";
    public static String shanti_nukunj_pic4_url = PICTURES + "shanti_kunj_4.png";
    public static String shanti_nukunj_pic5_url = PICTURES + "shanti_kunj_5.png";
    public static String shanti_nukunj_lat = "30.7495";
    public static String shanti_nukunj_long = "76.7855";

    // Kasauli
    public static String kasauli_pic1_url = PICTURES + "kasauli_1.png";
    public static String kasauli_pic2_url = PICTURES + "kasauli_2.png";
    public static String kasauli_pic3_url = PICTURES + "kasauli_3.png";
    public static String kasauli_pic4_url = PICTURES + "kasauli_4.png";
    public static String kasauli_pic5_url = PICTURES + "kasauli_5.png";
    public static String kasauli_lat = "30.8987";
    public static String kasauli_long = "76.9653";

    // Chhatbir Zoo
    public static String ChhatbirZoo_pic1_url = PICTURES + "chhatbir_zoo_1.png";
    public static String ChhatbirZoo_pic2_url = PICTURES + "chhatbir_zoo_2.png";
    public static String ChhatbirZoo_pic3_url = PICTURES + "chhatbir_zoo_3.png";
    public static String ChhatbirZoo_pic4_url = PICTURES + "chhatbir_zoo_4.png";
    public static String ChhatbirZoo_pic5_url = PICTURES + "chhatbir_zoo_5.png";
    /**
     * At 30.6034, Chhatbir Zoo has the smallest latitude of the nine places, so it is the
     * southernmost.
     */
    public static String ChhatbirZoo_lat = "30.6034";
    public static String ChhatbirZoo_long = "76.7932";

    // Shimla
    public static String Shimla_pic1_url = PICTURES + "shimla_1.png";
    public static String Shimla_pic2_url = PICTURES + "shimla_2.png";
    public static String Shimla_pic3_url = PICTURES + "shimla_3.png";
    public static String Shimla_pic4_url = PICTURES + "shimla_4.png";
    public static String Shimla_pic5_url = PICTURES + "shimla_5.png";
    /**
     * Shimla has both the largest latitude and the largest longitude of the nine places, so it
     * sits furthest north and east.
     */
    public static String Shimla_lat = "31.1048";
    public static String Shimla_long = "77.1734";

    // Pinjore Gardens
    public static String Pinjore_pic1_url = PICTURES + "pinjore_1.png";
    public static String Pinjore_pic2_url = PICTURES + "pinjore_2.png";
    public static String Pinjore_pic3_url = PICTURES + "pinjore_3.png";
    public static String Pinjore_pic4_url = PICTURES + "pinjore_4.png";
    public static String Pinjore_pic5_url = PICTURES + "pinjore_5.png";
    public static String Pinjore_lat = "30.7940";
    public static String Pinjore_long = "76.9147";
}
