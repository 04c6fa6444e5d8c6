package biz.midevel.findpairs;

public final class R {
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int buttonClose=0x7f050004;
        public static final int categories_listview=0x7f050006;
        public static final int imageButton1=0x7f050007;
        public static final int llayout=0x7f050000;
        public static final int myGLView1=0x7f050002;
        public static final int progressBar1=0x7f050003;
        public static final int relativeLayout1=0x7f050001;
        public static final int webView1=0x7f050005;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int more=0x7f030001;
        public static final int settings=0x7f030002;
        public static final int settings_rowlayout=0x7f030003;
    }
    public static final class string {
        public static final int admobid=0x7f040006;
        public static final int app_id=0x7f040005;
        public static final int app_name=0x7f040000;
        public static final int close=0x7f040001;
        public static final int moregames_url=0x7f040004;
        public static final int sharetext=0x7f040002;
        public static final int sharetexttitle=0x7f040003;
    }
}
