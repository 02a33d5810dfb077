/*
 * Holds a push message as plain data: top-level fields for the message id, display type, alias and
 * random_min, with a Body for the visible notification text and an Extra that wraps a Notification
 * of further fields. Getters hand back the nested objects themselves, so changes made to a
 * returned Body or Extra show up in this message.
 */
package com.jalvevo.wanna.bean;

public class UmengPushMessageBean {
    private String msg_id;
    private  String display_type;
    private  String alias;
    /**
     * An int, so it reads 0 until set, whereas every String and nested field here reads null.
     */
    private  int random_min;
    private  Body body;
    private  Extra extra;

    /**
     * Accessors are plain: set stores the argument unchanged, with no validation, and get returns
     * it.
     */
    public void setMsg_id(String msg_id){
        this.msg_id=msg_id;
    }
    public String getMsg_id(){
        return this.msg_id;
    }
    public void setDisplay_type(String display_type){
        this.display_type=display_type;
    }
    public String getDisplay_type(){
        return this.display_type;
    }
    public void setAlias(String alias){
        this.alias=alias;
    }
    public String getAlias(){
        return this.alias;
    }
    public void setRandom_min(int random_min){
        this.random_min=random_min;
    }
    public int getRandom_min(){
        return this.random_min;
    }
    public void setBody(Body body){
        this.body=body;
    }
    public Body getBody(){
        return this.body;
    }
    public void setExtra(Extra extra){
        this.extra=extra;
    }
    public Extra getExtra(){
        return this.extra;
    }

    /**
     * Extra is an inner, non-static class, so code creating one directly needs an enclosing
     * UmengPushMessageBean instance, written outer.new Extra(); Body and Notification follow the
     * same rule.
     */
    public class  Extra{
        /**
         * Only field of Extra; getNotification returns null until setNotification is called.
         */
        private  Notification notification;
        public void setNotification(Notification notification){
            this.notification=notification;
        }
        public Notification getNotification(){
            return this.notification;
        }
    }
    /**
     * Every field of Body is a String, including play_vibrate, play_lights and play_sound, so
     * their values are kept as text rather than booleans.
     */
    public class  Body{
        private  String after_open;
        private  String ticker;
        private  String text;
        private  String title;
        private  String play_vibrate;
        private  String play_lights;
        private  String play_sound;

        public void setAfter_open(String after_open){
            this.after_open=after_open;
        }
        public String getAfter_open(){
            return this.after_open;
        }
        public void setTicker(String ticker){
            this.ticker=ticker;
        }
        public String getTicker(){
            return this.ticker;
        }
        public void setText(String text){
            this.text=text;
        }
        public String getText(){
            return this.text;
        }
        public void setTitle(String title){
            this.title=title;
        }
        public String getTitle(){
            return this.title;
        }
        public void setPlay_vibrate(String play_vibrate){
            this.play_vibrate=play_vibrate;
        }
        public String getPlay_vibrate(){
            return this.play_vibrate;
        }
        public void setPlay_lights(String play_lights){
            this.play_lights=play_lights;
        }
        public String getPlay_lights(){
            return this.play_lights;
        }
        public void setPlay_sound(String play_sound){
            this.play_sound=play_sound;
        }
        public String getPlay_sound(){
            return this.play_sound;
        }

    }
    /**
     * Every field is a String, including goodsId and suitId, so callers compare or parse them as
     * text; any field never set stays null.
     */
    public class Notification{
        private String notificationTitle;
        private String notificationType;
        private String notificationDetail;
        private String goodsId;
        private String modelType;
        /**
         * isDelete is a String, not a boolean, so a check on it needs a string comparison and a
         * null guard.
         */
        private String isDelete;
        private String suitId;
        private String activityUrl;

        public String getNotificationTitle() {
            return notificationTitle;
        }

        public void setNotificationTitle(String notificationTitle) {
            this.notificationTitle = notificationTitle;
        }

        public String getNotificationType() {
            return notificationType;
        }

        public void setNotificationType(String notificationType) {
            this.notificationType = notificationType;
        }

        public String getNotificationDetail() {
            return notificationDetail;
        }

        public void setNotificationDetail(String notificationDetail) {
            this.notificationDetail = notificationDetail;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getModelType() {
            return modelType;
        }

        public void setModelType(String modelType) {
            this.modelType = modelType;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getSuitId() {
            return suitId;
        }

        public void setSuitId(String suitId) {
            this.suitId = suitId;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }
    }
}
