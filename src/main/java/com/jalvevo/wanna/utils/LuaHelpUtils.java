/*
 * Turns design parameters into a list of image URL strings by running a downloaded Lua script
 * inside one shared luaj interpreter. init() deletes the local script folder and starts an
 * asynchronous download of a gzipped script into the app's files directory. When getImgURLs runs,
 * luaj asks this class, as its ResourceFinder, for the script, and it always gets that one gzip
 * file. The chunk is run and its global getImageURL function is called with six arguments. The
 * function's returned table is then copied into a Java list. The download must finish before the
 * first call, or the lookup finds no file and starts a new download instead.
 */
package com.jalvevo.wanna.utils;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.bean.creationClothing.CreateDesignBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.CoroutineLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.ResourceFinder;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseMathLib;

/**
 * Lua解析工具类，初始化时下载脚本文件
 */
public class LuaHelpUtils implements ResourceFinder {
    private String LUA_ZIP_FILE = "luaZip.gzip";
    private String LUA_DOWNLOAD_URL = "https://downloads.example/scripts/19-04-01/release/creation-helper.lua.gz";
    /**
     * Resolved once in the constructor from the application instance, so WannaApp must already be
     * initialized before get() is first called.
     */
    private String LUA_FILE_DIR = WannaApp.getInstance().getFilesDir() + "/wannaApp/lua/";
    private static LuaHelpUtils instance = null;
    private Globals globals;

    /**
     * Creates the single instance lazily on first use; every caller then shares the same Globals.
     */
    public static LuaHelpUtils get() {
        if (instance == null)
            instance = new LuaHelpUtils();
        return instance;
    }

    /**
     * Installs only base, package, bit32, table, string, coroutine and math libraries, so scripts
     * get no io or os library. LoadState and LuaC make loadfile able to compile source text.
     * Setting finder routes every file lookup to findResource.
     */
    private LuaHelpUtils() { // 私有化构造函数
        globals = new Globals();
        globals.load(new JseBaseLib());
        globals.load(new PackageLib());
        globals.load(new Bit32Lib());
        globals.load(new TableLib());
        globals.load(new StringLib());
        globals.load(new CoroutineLib());
        globals.load(new JseMathLib());
        LoadState.install(globals);
        LuaC.install(globals);
        globals.finder = this;
    }

    public void init() {
        downloadLuaFile();
    }

    private void downloadLuaFile() {
        // The old script is removed before downloading, so until the new file arrives, lookups
        // find nothing and trigger another download.
        if (FileUtil.isFolderExist(LUA_FILE_DIR)) {
            FileUtil.deleteFile(LUA_FILE_DIR);
        }
        // Both callbacks only log; success or failure is not reported to callers of init().
        HttpClientManager.downloadAsyn(LUA_DOWNLOAD_URL, LUA_FILE_DIR, LUA_ZIP_FILE, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.i(responseString);
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.i(failReason);
            }
        });
    }

    /**
     * Only six of the bean's fields are passed on; textureRepeat and the two nested beans are
     * ignored here.
     */
    public ArrayList<String> getImgURLs(LuaImgParasBean data) {
        return getImgURLs(data.getCategoryId() ,data.getDirection(), data.getMaterialCode()
                ,data.getDesignCode(),data.getCrafts(),data.getDesignKind());
    }

    public ArrayList<String> getImgUrls(CustomizationBean customizationBean) {
        // Direction is always "F", and the material name is sent in the materialCode slot.
        return getImgURLs(customizationBean.getCategoryId(),"F",customizationBean
        .getMaterial().getMaterialName(),customizationBean.getDesign(),
                customizationBean.getPositions(), customizationBean.getKind());
    }

    public ArrayList<String> getImgURLs(String categoryId, String direction, String materialCode,
                                        String desinCode, Map<String, CustomizationInputDetail> crafts, String designKind) {

        ArrayList<String> luaData = new ArrayList<>();
        // Null strings become empty strings so each of these Lua arguments is a Lua string; crafts
        // is not defaulted, and a null map throws inside mapToTable and ends with an empty list.
        if(categoryId == null) {
            categoryId = "";
        }
        try {
            if(direction==null){
                direction = "";
            }
            if(materialCode==null){
                materialCode = "";
            }
            if(desinCode == null){
                desinCode = "";
            }
            if(designKind == null){
                designKind = "";
            }
            // load the script that we intend to call; the resource finder supplies it regardless of the name
            String temp = "";
            // The chunk is reloaded and rerun on every call, which defines the global getImageURL;
            // a freshly downloaded script therefore takes effect on the next call without
            // restarting.
            this.globals.loadfile(temp).call(); // fixed, not loaded by "require"
            // get the lua function
            LuaValue getImgURLsFunction = this.globals.get("getImageURL");
            //parse Input Details
            LuaTable craftsTable = this.mapToTable(crafts);
            // call the lua function with the string.
            Varargs parasImg = getImgURLsFunction.invoke(LuaValue.varargsOf(new LuaValue[]{
                    LuaValue.valueOf(categoryId),
                    LuaValue.valueOf(direction),
                    LuaValue.valueOf(materialCode),
                    LuaValue.valueOf(desinCode),
                    craftsTable,
                    LuaValue.valueOf(designKind)
            }));
            //解析返回数据
            LuaTable luaTableData = (LuaTable)parasImg;
            // Lua arrays start at 1, and length() gives the array border, so for a result
            // {"a.png","b.png"} this reads indexes 1 and 2. The cast above assumes the function
            // returns exactly one table; otherwise the ClassCastException is caught and the list
            // stays empty.
            for (int i = 1; i <= luaTableData.length(); i++) {
                // tojstring also converts numbers, so a numeric entry becomes its text form.
                String jstring = luaTableData.get(i).tojstring();
                luaData.add(jstring);
            }

        } catch (Exception e) {
            // Any failure while loading or calling the script is swallowed; the caller gets
            // whatever entries were added before it, usually none.
            e.printStackTrace();
        }
        return luaData;
    }

    /**
     * Writes content to the file; returns whether it was written.
     */
    public boolean writeFile(String filePath, String content, boolean append) {
        // Empty content returns false without opening, creating or truncating the file.
        if (CommonMethodUtils.isEmpty(content)) {
            return false;
        }
        boolean flag = false;
        FileWriter fileWriter = null;
        try {
            // With append false, an existing file is overwritten.
            fileWriter = new FileWriter(filePath, append);
            fileWriter.write(content);
            fileWriter.close();
            // The flag is set only after write and close both succeed; the close in finally then
            // runs a second time.
            flag = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            {
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Copies the file one byte at a time and decodes it with the platform default charset. A read
     * failure is logged and yields an empty string rather than null.
     */
    private String readStream(String path) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(path);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int i = fileInputStream.read();
            while (i != -1) {
                bos.write(i);
                i = fileInputStream.read();
            }
            fileInputStream.close();
            return bos.toString();
        } catch (IOException e) {
            LogUtil.e("ReadStream 读取文件流失败");
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }


    /**
     * The requested filename is ignored: any lookup, whether from loadfile or require, gets a
     * GZIPInputStream over the same downloaded file. If the file is missing, a new download starts
     * and null is returned. Any other IOException, such as a bad gzip header, is printed and also
     * returns null.
     */
    @Override
    public InputStream findResource(String filename) {
        InputStream is = null;
        try {
            is = new GZIPInputStream(new FileInputStream(LUA_FILE_DIR + LUA_ZIP_FILE));
        } catch (FileNotFoundException fnfe) {
            // 此文件找不到，立即去服务端获取，并保存至本地以便后用
            downloadLuaFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Builds a Lua table keyed by the map's keys, each value being a nested table holding only the
     * detail's code. For example, an entry "collar" whose detail has code "C1" becomes collar =
     * {code = "C1"}. The flat list alternates key, value, as the named-pairs constructor of
     * LuaTable expects.
     */
    private LuaTable mapToTable(Map<String, CustomizationInputDetail> map) {
        LinkedList<LuaValue> keyAndValues = new LinkedList<>();
        for(Map.Entry<String,CustomizationInputDetail> entry : map.entrySet()){
            CustomizationInputDetail value = entry.getValue();
            String code = value.getCode();
            // A null code gives a nil-like value from valueOf, so that key's code field is left
            // unset in Lua.
            LuaValue luaString = LuaValue.valueOf(code);
            keyAndValues.add(LuaValue.valueOf(entry.getKey()));
            LuaValue[] target = new LuaValue[]{LuaValue.valueOf("code"),luaString};
            LuaTable luaTable = new LuaTable(target,null,null);
            keyAndValues.add(luaTable);

        }
        LuaValue[] target = keyAndValues.toArray(new LuaValue[0]);

        //构造luaTable
        LuaTable luaTable = new LuaTable(target,null,null);
        return luaTable;
    }

    /**
     * Needed because LuaImgParasBean is an inner class that can only be created through a
     * LuaHelpUtils instance. Only the six fields used by getImgURLs are set; textureRepeat and the
     * nested beans stay null.
     */
    public LuaImgParasBean createLuaImgParasBean(String categoryId, String direction,
                                                 String materialCode, String desinCode,
                                                 HashMap<String, CustomizationInputDetail> crafts, String designKind){
        LuaImgParasBean luaImgParasBean = new LuaImgParasBean();
        luaImgParasBean.setCategoryId(categoryId);luaImgParasBean.setDirection(direction);
        luaImgParasBean.setMaterialCode(materialCode);luaImgParasBean.setDesignCode(desinCode);
        luaImgParasBean.setCrafts(crafts);luaImgParasBean.setDesignKind(designKind);
        return luaImgParasBean;
    }


    /**
     * Non-static inner class; it carries a reference to the enclosing LuaHelpUtils.
     */
    public class LuaImgParasBean {

        private String categoryId;
        private String direction;
        private String materialCode;
        private String designCode;
        private Map<String, CustomizationInputDetail> crafts;
        private String designKind;
        /**
         * Stored and printed by toString but never read by getImgURLs.
         */
        private String textureRepeat;
        private CreateDesignBean createDesignBean;
        private SurfaceMaterialBean surfaceMaterialBean;

        @Override
        public String toString() {
            return "LuaImgParasBean{" +
                    "categoryId='" + categoryId + '\'' +
                    ", direction='" + direction + '\'' +
                    ", materialCode='" + materialCode + '\'' +
                    ", designCode='" + designCode + '\'' +
                    ", crafts=" + crafts +
                    ", designKind='" + designKind + '\'' +
                    ", textureRepeat='" + textureRepeat + '\'' +
                    ", createDesignBean=" + createDesignBean +
                    ", surfaceMaterialBean=" + surfaceMaterialBean +
                    '}';
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        public void setMaterialCode(String materialCode) {
            this.materialCode = materialCode;
        }

        public String getDesignCode() {
            return designCode;
        }

        public void setDesignCode(String designCode) {
            this.designCode = designCode;
        }

        public Map<String, CustomizationInputDetail> getCrafts() {
            return crafts;
        }

        public void setCrafts(Map<String, CustomizationInputDetail> crafts) {
            this.crafts = crafts;
        }

        public String getDesignKind() {
            return designKind;
        }

        public void setDesignKind(String designKind) {
            this.designKind = designKind;
        }

        public CreateDesignBean getCreateDesignBean() {
            return createDesignBean;
        }

        public void setCreateDesignBean(CreateDesignBean createDesignBean) {
            this.createDesignBean = createDesignBean;
        }

        public String getTextureRepeat() {
            return textureRepeat;
        }

        public void setTextureRepeat(String textureRepeat) {
            this.textureRepeat = textureRepeat;
        }

        public SurfaceMaterialBean getSurfaceMaterialBean() {
            return surfaceMaterialBean;
        }

        public void setSurfaceMaterialBean(SurfaceMaterialBean surfaceMaterialBean) {
            this.surfaceMaterialBean = surfaceMaterialBean;
        }

    }
}
