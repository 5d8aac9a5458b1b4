package com.selvonia.bubbly.PojoClass;

import java.io.Serializable;

/**
 * The place that TourismActivity hands to TourismPlaceDescriptionActivity. It travels in a Bundle,
 * so it is Serializable.
 */
public class PhotoViewPojoClass implements Serializable {
    public PhotoViewPojoClass(String name, String description, String address, String pic1,
                              String pic2, String pic3, String pic4, String pic5) {
        this.name = name;
        this.description = description;
        this.address = address;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        this.pic4 = pic4;
        this.pic5 = pic5;
    }
    String name, description, address, pic1, pic2, pic3, pic4, pic5;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The five picture addresses in order.
     */
    public String[] getPics() {
        return new String[]{pic1, pic2, pic3, pic4, pic5};
    }
}
