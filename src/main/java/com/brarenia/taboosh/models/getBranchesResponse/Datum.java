/*
 * Gson model for one branch entry of a branches response, with each JSON key bound to a field by
 * @SerializedName. @Expose has an effect only when the Gson instance excludes fields without that
 * annotation. The getters and setters read and write the fields directly, with no conversion or
 * checks. Boxed types stay null when a key is missing or null, and fields typed Object take
 * whatever shape Gson finds in the JSON.
 */
package com.brarenia.taboosh.models.getBranchesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Kept as the raw text sent by the server; no time parsing happens in this class.
     */
    @SerializedName("open_time")
    @Expose
    private String openTime;
    /**
     * Typed Object, so Gson stores a JSON number as a Double, a string as a String and a nested
     * object as a map.
     */
    @SerializedName("total_seats")
    @Expose
    private Object totalSeats;
    @SerializedName("close_time")
    @Expose
    private String closeTime;
    /**
     * A Boolean rather than a boolean, so a missing key leaves it null; unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("restaurant_open")
    @Expose
    private Boolean restaurantOpen;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("town_id")
    @Expose
    private Integer townId;
    /**
     * Integer flags as sent by the server; comparing one with an int unboxes it and throws if the
     * key was absent.
     */
    @SerializedName("is_takeaway")
    @Expose
    private Integer isTakeaway;
    @SerializedName("is_delivery")
    @Expose
    private Integer isDelivery;
    @SerializedName("is_dinein")
    @Expose
    private Integer isDinein;
    @SerializedName("is_freedelivery")
    @Expose
    private Integer isFreedelivery;
    @SerializedName("order_taking")
    @Expose
    private Boolean orderTaking;
    /**
     * A JSON integer such as 500 is read as 500.0 here.
     */
    @SerializedName("minimum_order_value")
    @Expose
    private Double minimumOrderValue;
    /**
     * Object-typed like the phone and mobile number fields below; callers must check the runtime
     * type before casting.
     */
    @SerializedName("likes")
    @Expose
    private Object likes;
    @SerializedName("feedback")
    @Expose
    private Object feedback;
    @SerializedName("restaurant_id")
    @Expose
    private Integer restaurantId;
    @SerializedName("phone_number")
    @Expose
    private Object phoneNumber;
    @SerializedName("phone_number2")
    @Expose
    private Object phoneNumber2;
    @SerializedName("phone_number3")
    @Expose
    private Object phoneNumber3;
    @SerializedName("mobile_number")
    @Expose
    private Object mobileNumber;
    @SerializedName("mobile_number2")
    @Expose
    private Object mobileNumber2;
    @SerializedName("mobile_number3")
    @Expose
    private Object mobileNumber3;
    @SerializedName("contact_person")
    @Expose
    private String contactPerson;
    @SerializedName("contact_email")
    @Expose
    private String contactEmail;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * Coordinates are kept as strings, so callers must parse them and handle text that is not a
     * number.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("restaurantname")
    @Expose
    private String restaurantname;
    /**
     * Nested object mapped to Rating; null when the entry has no rating key.
     */
    @SerializedName("rating")
    @Expose
    private Rating rating;
    @SerializedName("isFav")
    @Expose
    private Boolean isFav;
    @SerializedName("fb_post_id")
    @Expose
    private Object fbPostId;
    /**
     * Object-typed: a numeric fee arrives as a Double and a quoted fee as a String, so a cast must
     * match what the server sends.
     */
    @SerializedName("delivery_fee")
    @Expose
    private Object deliveryFee;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getTownId() {
        return townId;
    }

    public void setTownId(Integer townId) {
        this.townId = townId;
    }

    public Integer getIsTakeaway() {
        return isTakeaway;
    }

    public void setIsTakeaway(Integer isTakeaway) {
        this.isTakeaway = isTakeaway;
    }

    public Integer getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(Integer isDelivery) {
        this.isDelivery = isDelivery;
    }

    public Integer getIsDinein() {
        return isDinein;
    }

    public void setIsDinein(Integer isDinein) {
        this.isDinein = isDinein;
    }

    public Integer getIsFreedelivery() {
        return isFreedelivery;
    }

    public void setIsFreedelivery(Integer isFreedelivery) {
        this.isFreedelivery = isFreedelivery;
    }

    public Boolean getOrderTaking() {
        return orderTaking;
    }

    public void setOrderTaking(Boolean orderTaking) {
        this.orderTaking = orderTaking;
    }

    public Double getMinimumOrderValue() {
        return minimumOrderValue;
    }

    public void setMinimumOrderValue(Double minimumOrderValue) {
        this.minimumOrderValue = minimumOrderValue;
    }

    public Object getLikes() {
        return likes;
    }

    public void setLikes(Object likes) {
        this.likes = likes;
    }

    public Object getFeedback() {
        return feedback;
    }

    public void setFeedback(Object feedback) {
        this.feedback = feedback;
    }

    public Integer getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(Integer restaurantId) {
        this.restaurantId = restaurantId;
    }

    public Object getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(Object phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Object getPhoneNumber2() {
        return phoneNumber2;
    }

    public void setPhoneNumber2(Object phoneNumber2) {
        this.phoneNumber2 = phoneNumber2;
    }

    public Object getPhoneNumber3() {
        return phoneNumber3;
    }

    public void setPhoneNumber3(Object phoneNumber3) {
        this.phoneNumber3 = phoneNumber3;
    }

    public Object getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(Object mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Object getMobileNumber2() {
        return mobileNumber2;
    }

    public void setMobileNumber2(Object mobileNumber2) {
        this.mobileNumber2 = mobileNumber2;
    }

    public Object getMobileNumber3() {
        return mobileNumber3;
    }

    public void setMobileNumber3(Object mobileNumber3) {
        this.mobileNumber3 = mobileNumber3;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRestaurantname() {
        return restaurantname;
    }

    public void setRestaurantname(String restaurantname) {
        this.restaurantname = restaurantname;
    }

    public Boolean getIsFav() {
        return isFav;
    }

    public void setIsFav(Boolean isFav) {
        this.isFav = isFav;
    }

    public Rating getRating() {
        return rating;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    /**
     * Returns the raw parsed value unchanged; it may be null, a Double or a String depending on
     * the JSON.
     */
    public Object getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(Object deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public Object getFbPostId() {
        return fbPostId;
    }

    public void setFbPostId(Object fbPostId) {
        this.fbPostId = fbPostId;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public Object getTotalSeats() {
        return totalSeats;
    }

    public void setTotalSeats(Object totalSeats) {
        this.totalSeats = totalSeats;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    /**
     * May return null, which an if statement or ! operator would unbox and throw on.
     */
    public Boolean getRestaurantOpen() {
        return restaurantOpen;
    }

    public void setRestaurantOpen(Boolean restaurantOpen) {
        this.restaurantOpen = restaurantOpen;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
