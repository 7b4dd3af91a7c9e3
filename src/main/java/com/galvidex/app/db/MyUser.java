/*
 * Plain entity for one row of the local contact cache: a nullable id key plus chat user name,
 * nickname and avatar. Any of these may be null, and MyUserDao maps them to columns in this order.
 */
package com.galvidex.app.db;

/**
 * A cached chat contact: table MY_USER.
 */
public class MyUser {

    /**
     * A Long so that null can mean not yet inserted; the DAO fills it from the row id after an
     * insert.
     */
    private Long id;
    private String username;
    private String nickname;
    private String avatar;

    public MyUser() {
    }

    public MyUser(Long id, String username, String nickname, String avatar) {
        this.id = id;
        this.username = username;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
