/*
 * Carries one place's text, five picture addresses and coordinates, all as Strings set once by the
 * constructor and read back through getters.
 */
package com.selvonia.bubbly.PojoClass;

/**
 * One tourist place as TourismActivity lists it: id, title, description, address, five picture
 * addresses and its map position.
 */
public class TourismPojoClass {
    /**
     * All eleven parameters are Strings, so passing two in the wrong order still compiles; each
     * argument is stored as given, null included.
     */
    public TourismPojoClass(String id, String title, String description, String address, String pic1,
                            String pic2, String pic3, String pic4, String pic5, String latitude,
                            String longitude) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.address = address;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        this.pic4 = pic4;
        this.pic5 = pic5;
        this.latitude = latitude;
        this.longitude = longitude;
    }
    /**
     * id, latitude and longitude have no getter, so only code in this package can read them,
     * through the package-private fields.
     */
    String id, title, description, address, pic1, pic2, pic3, pic4, pic5, latitude, longitude;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public String getPic5() {
        return pic5;
    }
}
