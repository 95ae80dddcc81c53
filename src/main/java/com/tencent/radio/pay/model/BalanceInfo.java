/*
 * Holds a user's balance, rose count, coupon counts and banner behind one read-write lock. Every
 * update takes the write lock and every getter takes the read lock, so readers never see a
 * half-finished bulk update. The rose ID field sits outside the lock and is read and written
 * directly.
 */
package com.tencent.radio.pay.model;

import EVBEBEX.Banner;

import java.io.Serializable;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BalanceInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    /**
     * One lock guards the five value fields below, so a getter waits while any update is in
     * progress.
     */
    private final ReentrantReadWriteLock mReadWriteLock = new ReentrantReadWriteLock();
    private int mBalance;
    private int mRose;
    private int mCouponNum;
    private int mAlmostExpireCouponNum;
    private Banner mBanner;

    /**
     * Rose ID is read and set without taking the lock.
     */
    private String mRoseID;

    public void setRoseID(String roseID) {
        mRoseID = roseID;
    }

    public String getRoseID() {
        return mRoseID;
    }

    /**
     * Sets all five guarded fields under a single write lock. The almost-expire coupon count and
     * the banner can only be changed here, because no single-field updater exists for them.
     */
    public void updateBalanceInfo(int balance, int rose, int couponNum, Banner banner, int almostExpireCouponNum) {
        ReentrantReadWriteLock.WriteLock lock = mReadWriteLock.writeLock();
        try {
            // The matching unlock in finally releases the lock even if an assignment throws.
            lock.lock();
            mBalance = balance;
            mRose = rose;
            mCouponNum = couponNum;
            mBanner = banner;
            mAlmostExpireCouponNum = almostExpireCouponNum;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Changes only the balance and leaves the rose, coupon and banner values as they were.
     */
    public void updateBalance(int balance) {
        ReentrantReadWriteLock.WriteLock lock = mReadWriteLock.writeLock();
        try {
            lock.lock();
            mBalance = balance;
        } finally {
            lock.unlock();
        }
    }

    public void updateRose(int rose) {
        ReentrantReadWriteLock.WriteLock lock = mReadWriteLock.writeLock();
        try {
            lock.lock();
            mRose = rose;
        } finally {
            lock.unlock();
        }
    }

    public void updateCoupon(int couponNum) {
        ReentrantReadWriteLock.WriteLock lock = mReadWriteLock.writeLock();
        try {
            lock.lock();
            mCouponNum = couponNum;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Taking the read lock means this read waits until any write in progress has finished.
     */
    public int getBalance() {
        ReentrantReadWriteLock.ReadLock lock = mReadWriteLock.readLock();
        try {
            lock.lock();
            return mBalance;
        } finally {
            lock.unlock();
        }
    }

    public int getRose() {
        ReentrantReadWriteLock.ReadLock lock = mReadWriteLock.readLock();
        try {
            lock.lock();
            return mRose;
        } finally {
            lock.unlock();
        }
    }

    public int getCouponNum() {
        ReentrantReadWriteLock.ReadLock lock = mReadWriteLock.readLock();
        try {
            lock.lock();
            return mCouponNum;
        } finally {
            lock.unlock();
        }
    }

    public int getAlmostExpireCouponNum() {
        ReentrantReadWriteLock.ReadLock lock = mReadWriteLock.readLock();
        try {
            lock.lock();
            return mAlmostExpireCouponNum;
        } finally {
            lock.unlock();
        }
    }

    public Banner getBanner() {
        ReentrantReadWriteLock.ReadLock lock = mReadWriteLock.readLock();
        try {
            lock.lock();
            return mBanner;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares this object's lock instance and
     * Banner reference, and it copies the fields without taking the lock.
     */
    @Override
    public BalanceInfo clone() throws CloneNotSupportedException {
        return (BalanceInfo) super.clone();
    }
}
