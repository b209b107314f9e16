/*
 * Groups photo entries into eleven lists: data1 to data9, data13 and data14. Each list is filled
 * only through its setter, and the class has no getters for the lists, so nothing here reads them
 * back. Entries of the first nine lists share the same three fields: image url, title and id, set
 * once in the constructor. The last two entry types add a type string and expose it through
 * getType. Data14Bean takes its constructor arguments in a different order from Data13Bean.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/** The photos of a project report, one list per kind of document. */
public class ImageUpload_Itme {
    private List<Data1Bean> data1;
    private List<Data2Bean> data2;
    private List<Data3Bean> data3;
    private List<Data4Bean> data4;
    private List<Data5Bean> data5;
    private List<Data6Bean> data6;
    private List<Data7Bean> data7;
    private List<Data8Bean> data8;
    private List<Data9Bean> data9;
    private List<Data13Bean> data13;
    private List<Data14Bean> data14;

    /**
     * Each setter stores the given list reference as is, with no copy. Passing null clears that
     * slot, and later changes to the caller's list show through here.
     */
    public void setData1(List<Data1Bean> data1) {
        this.data1 = data1;
    }

    public void setData2(List<Data2Bean> data2) {
        this.data2 = data2;
    }

    public void setData3(List<Data3Bean> data3) {
        this.data3 = data3;
    }

    public void setData4(List<Data4Bean> data4) {
        this.data4 = data4;
    }

    public void setData5(List<Data5Bean> data5) {
        this.data5 = data5;
    }

    public void setData6(List<Data6Bean> data6) {
        this.data6 = data6;
    }

    public void setData7(List<Data7Bean> data7) {
        this.data7 = data7;
    }

    public void setData8(List<Data8Bean> data8) {
        this.data8 = data8;
    }

    public void setData9(List<Data9Bean> data9) {
        this.data9 = data9;
    }

    public void setData13(List<Data13Bean> data13) {
        this.data13 = data13;
    }

    public void setData14(List<Data14Bean> data14) {
        this.data14 = data14;
    }

    /**
     * This entry and Data2Bean to Data9Bean have no getters, so img_url, title and id are written
     * once in the constructor and never exposed by this class.
     */
    public static class Data1Bean {
        private String img_url;
        private String title;
        private String id;

        public Data1Bean(String img_url, String title, String id) {
            this.img_url = img_url;
            this.title = title;
            this.id = id;
        }
    }

    public static class Data2Bean {
        private String img_url;
        private String title;
        private String id;

        public Data2Bean(String img_url, String title, String id) {
            this.img_url = img_url;
            this.title = title;
            this.id = id;
        }
    }

    public static class Data3Bean {
        private String img_url;
        private String title;
        private String id;

        public Data3Bean(String img_url, String title, String id) {
            this.img_url = img_url;
            this.title = title;
            this.id = id;
        }
    }

    public static class Data4Bean {
        private String img_url;
        private String title;
        private String id;

        public Data4Bean(String img_url, String title, String id) {
            this.img_url = img_url;
            this.title = title;
            this.id = id;
        }
    }

    public static class Data5Bean {
        private String img_url;
        private String title;
        private String id;

        public Data5Bean(String img_url, String title, String id) {
            this.img_url = img_url;
            this.title = title;
            this.id = id;
        }
    }

    public static class Data6Bean {
        private String img_url;
        private String title;
        private String id;

        public Data6Bean(String img_url, String title, String id) {
            this.img_url = img_url;
            this.title = title;
            this.id = id;
        }
    }

    public static class Data7Bean {
        private String img_url;
        private String title;
        private String id;

        public Data7Bean(String img_url, String title, String id) {
            this.img_url = img_url;
            this.title = title;
            this.id = id;
        }
    }

    public static class Data8Bean {
        private String img_url;
        private String title;
        private String id;

        public Data8Bean(String img_url, String title, String id) {
            this.img_url = img_url;
            this.title = title;
            this.id = id;
        }
    }

    public static class Data9Bean {
        private String img_url;
        private String title;
        private String id;

        public Data9Bean(String img_url, String title, String id) {
            this.img_url = img_url;
            this.title = title;
            this.id = id;
        }
    }

    /** A side of the legal person's ID card: type "0" front, "1" back. */
    public static class Data13Bean {
        private String img_url;
        private String title;
        private String id;
        private String type;

        /**
         * The parameter order is img_url, title, id, type. Data14Bean puts type before id, so the
         * two constructors are not drop-in replacements for each other.
         */
        public Data13Bean(String img_url, String title, String id, String type) {
            this.img_url = img_url;
            this.title = title;
            this.id = id;
            this.type = type;
        }

        /**
         * The only accessor of this type. It returns the type string as given, with no check that
         * it is "0" or "1".
         */
        public String getType() {
            return type;
        }
    }

    /** A side of the contact person's ID card: type "0" front, "1" back. */
    public static class Data14Bean {
        private String img_url;
        private String title;
        private String type;
        private String id;

        /**
         * Unlike Data13Bean, type comes third and id last here. Copying a Data13Bean call
         * unchanged would silently store the id as the type and the type as the id.
         */
        public Data14Bean(String img_url, String title, String type, String id) {
            this.img_url = img_url;
            this.title = title;
            this.type = type;
            this.id = id;
        }

        public String getType() {
            return type;
        }
    }
}
