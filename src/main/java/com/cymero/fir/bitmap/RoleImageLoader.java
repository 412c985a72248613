/*
 * Decodes character portraits from the app's drawable resources through one shared loader tied to
 * the current game activity. init must run first: it fills the static instance field, and every
 * decode then reads resources through the activity stored there. loadMaster returns one image per
 * camp number 1 to 3. loadRoles builds a 16-slot grid for a camp, in which each slot holds either
 * a full or an "_0" image depending on the given index, and loadRole decodes the full image for
 * one slot of the same per-camp order. Nothing is cached here, so every call decodes its images
 * again.
 */
package com.cymero.fir.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cymero.fir.GobangActivity;
import com.cymero.fir.R;

/**
 * 图片加载
 */
public final class RoleImageLoader
{
	/**
	 * Private, so init is the only way to create a loader; other code reaches it through the
	 * static instance field.
	 */
	private RoleImageLoader(GobangActivity activity)
    {
        // This reference is used for every later decode, so the loader holds on to the activity
        // for as long as the instance lives.
        this.activity = activity;
    }
	
	/**
	 * Must be called before instance is used, since instance stays null until the first call.
	 * Calling again with the same activity keeps the existing loader, and that check compares
	 * references, not equals.
	 */
	public static void init(GobangActivity activity)
	{
	    // A call with another activity replaces the instance, so the loader holds only the latest
	    // activity and decodes with its resources.
	    if (null == instance || instance.activity != activity)
	    {
		    // The old loader is replaced rather than updated, so code that kept a reference to it
		    // still decodes through the previous activity.
		    instance = new RoleImageLoader(activity);
	    }
	}
	
	/**
	 * Maps camp 1, 2 and 3 to one drawable each; any other camp number, including 0 or a negative
	 * value, decodes nothing.
	 */
	public Bitmap loadMaster(int camp)
	{
	    // Starts as null, so an unknown camp returns null rather than an image, and callers must
	    // handle that case.
	    Bitmap bitmap = null;
		if (1 == camp)
		{
			bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.master_liubei);
		}
		else if (2 == camp)
		{
			bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.master_caocao);
		}
        else if (3 == camp)
        {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.master_sunquan);
        }
				
		// Returns whatever decodeResource produced, which is itself null if the resource cannot be
		// decoded.
		return bitmap;
	}
	
	/**
	 * Roles whose unlock index is above the given index get their "_0" (locked) image.
	 */
	public Bitmap[][][] loadRoles(int camp, int index)
	{
		// Holds 16 slots: slot n, counting from 1, lives at [(n-1)/8][((n-1)/4)%2][(n-1)%4]. For
		// example, slot 5 is [0][1][0], slot 9 is [1][0][0] and slot 16 is [1][1][3]. All entries
		// start null, so a camp outside 1 to 3 returns a fully allocated array of nulls.
		Bitmap[][][] bitmaps = new Bitmap[2][2][4];
		// Each camp branch fills all 16 slots and differs only in its choice of drawables. Several
		// drawables appear in more than one camp, often at a different slot.
		if (1 == camp)
		{
			// Slot 1 has no index check, so it always gets the full image whatever index is
			// passed, even 0 or a negative value.
			bitmaps[0][0][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_1_1_zhoutai);
			// Slot n, from 2 to 16, gets the full image only when index >= n. With index 5, slots
			// 1 to 5 are full and slots 6 to 16 use their "_0" variant. Any index of 1 or less
			// gives "_0" for all of slots 2 to 16, and an index of 16 or more gives full images
			// everywhere.
			if (index < 2)
			{
				bitmaps[0][0][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_1_zhangliao_0);
			}
			else
			{
				bitmaps[0][0][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_1_zhangliao);
			}
			if (index < 3)
			{
				bitmaps[0][0][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_1_2_huanggai_0);
			}
			else
			{
				bitmaps[0][0][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_1_2_huanggai);
			}
			if (index < 4)
			{
				bitmaps[0][0][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_2_xuhuang_0);
			}
			else
			{
				bitmaps[0][0][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_2_xuhuang);
			}
			if (index < 5)
			{
				bitmaps[0][1][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_1_3_ganning_0);
			}
			else
			{
				bitmaps[0][1][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_1_3_ganning);
			}
			if (index < 6)
			{
				bitmaps[0][1][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_3_xuchu_0);
			}
			else
			{
				bitmaps[0][1][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_3_xuchu);
			}
			if (index < 7)
			{
				bitmaps[0][1][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_1_4_taishichi_0);
			}
			else
			{
				bitmaps[0][1][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_1_4_taishichi);
			}
			if (index < 8)
			{
				bitmaps[0][1][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_4_dianwei_0);
			}
			else
			{
				bitmaps[0][1][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_4_dianwei);
			}

			// The second half of the array starts here at slot 9. The thresholds keep rising by
			// one, so slot numbering runs on unbroken across the [0] and [1] halves.
			if (index < 9)
			{
				bitmaps[1][0][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_1_lvmeng_0);
			}
			else
			{
				bitmaps[1][0][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_1_lvmeng);
			}
			if (index < 10)
			{
				bitmaps[1][0][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_1_chengyu_0);
			}
			else
			{
				bitmaps[1][0][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_1_chengyu);
			}
			if (index < 11)
			{
				bitmaps[1][0][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_2_luxun_0);
			}
			else
			{
				bitmaps[1][0][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_2_luxun);
			}
			if (index < 12)
			{
				bitmaps[1][0][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_2_xunyu_0);
			}
			else
			{
				bitmaps[1][0][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_2_xunyu);
			}
			if (index < 13)
			{
				bitmaps[1][1][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_3_lusu_0);
			}
			else
			{
				bitmaps[1][1][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_3_lusu);
			}
			if (index < 14)
			{
				bitmaps[1][1][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_3_guojia_0);
			}
			else
			{
				bitmaps[1][1][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_3_guojia);
			}
			if (index < 15)
			{
				bitmaps[1][1][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_4_simayi_0);
			}
			else
			{
				bitmaps[1][1][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_4_simayi);
			}
			if (index < 16)
			{
				bitmaps[1][1][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_4_zhouyu_0);
			}
			else
			{
				bitmaps[1][1][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_4_zhouyu);
			}
			
		}
		else if (2 == camp)
		{
			// Slot 1 for camp 2 uses the same always-full drawable as camp 1.
			bitmaps[0][0][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_1_1_zhoutai);
			if (index < 2)
			{
				bitmaps[0][0][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_1_2_huanggai_0);
			}
			else
			{
				bitmaps[0][0][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_1_2_huanggai);
			}
			if (index < 3)
			{
				bitmaps[0][0][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_1_machao_0);
			}
			else
			{
				bitmaps[0][0][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_1_machao);
			}
			if (index < 4)
			{
				bitmaps[0][0][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_1_3_ganning_0);
			}
			else
			{
				bitmaps[0][0][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_1_3_ganning);
			}
			if (index < 5)
			{
				bitmaps[0][1][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_2_zhaoyun_0);
			}
			else
			{
				bitmaps[0][1][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_2_zhaoyun);
			}
			if (index < 6)
			{
				bitmaps[0][1][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_1_4_taishichi_0);
			} 
			else
			{
				bitmaps[0][1][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_1_4_taishichi);
			}
			if (index < 7)
			{
				bitmaps[0][1][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_3_zhangfei_0);
			}
			else
			{
				bitmaps[0][1][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_3_zhangfei);
			}
			if (index < 8)
			{
				bitmaps[0][1][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_4_guanyu_0);
			}
			else
			{
				bitmaps[0][1][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_4_guanyu);
			}

			if (index < 9)
			{
				bitmaps[1][0][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_1_jianyong_0);
			}
			else
			{
				bitmaps[1][0][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_1_jianyong);
			}
			if (index < 10)
			{
				bitmaps[1][0][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_2_mizhu_0);
			}
			else
			{
				bitmaps[1][0][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_2_mizhu);
			}
			if (index < 11)
			{
				bitmaps[1][0][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_1_lvmeng_0);
			}
			else
			{
				bitmaps[1][0][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_1_lvmeng);
			}
			if (index < 12)
			{
				bitmaps[1][0][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_2_luxun_0);
			}
			else
			{
				bitmaps[1][0][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_2_luxun);
			}
			if (index < 13)
			{
				bitmaps[1][1][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_3_lusu_0);
			}
			else
			{
				bitmaps[1][1][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_3_lusu);
			}
			if (index < 14)
			{
				bitmaps[1][1][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_3_pangtong_0);
			}
			else
			{
				bitmaps[1][1][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_3_pangtong);
			}
			if (index < 15)
			{
				bitmaps[1][1][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_4_zhouyu_0);
			}
			else
			{
				bitmaps[1][1][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_3_2_4_zhouyu);
			}
			if (index < 16)
			{
				bitmaps[1][1][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_4_zhugeliang_0);
			}
			else
			{
				bitmaps[1][1][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_4_zhugeliang);
			}
		}
		else if (3 == camp)
		{
			// Unlike camps 1 and 2, camp 3's always-full first slot is the drawable that camp 1
			// places in slot 2 behind an index check.
			bitmaps[0][0][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_1_zhangliao);
			if (index < 2)
			{
				bitmaps[0][0][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_1_machao_0);
			}
			else
			{
				bitmaps[0][0][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_1_machao);
			}
			if (index < 3)
			{
				bitmaps[0][0][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_2_xuhuang_0);
			}
			else
			{
				bitmaps[0][0][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_2_xuhuang);
			}
			if (index < 4)
			{
				bitmaps[0][0][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_3_xuchu_0);
			}
			else
			{
				bitmaps[0][0][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_3_xuchu);
			}
			if (index < 5)
			{
				bitmaps[0][1][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_2_zhaoyun_0);
			}
			else
			{
				bitmaps[0][1][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_2_zhaoyun);
			}
			if (index < 6)
			{
				bitmaps[0][1][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_4_dianwei_0);
			}
			else
			{
				bitmaps[0][1][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_1_4_dianwei);
			}
			if (index < 7)
			{
				bitmaps[0][1][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_3_zhangfei_0);
			}
			else
			{
				bitmaps[0][1][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_3_zhangfei);
			}
			if (index < 8)
			{
				bitmaps[0][1][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_4_guanyu_0);
			}
			else
			{
				bitmaps[0][1][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_1_4_guanyu);
			}

			if (index < 9)
			{
				bitmaps[1][0][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_1_jianyong_0);
			}
			else
			{
				bitmaps[1][0][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_1_jianyong);
			}
			if (index < 10)
			{
				bitmaps[1][0][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_2_mizhu_0);
			}
			else
			{
				bitmaps[1][0][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_2_mizhu);
			}
			if (index < 11)
			{
				bitmaps[1][0][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_1_chengyu_0);
			}
			else
			{
				bitmaps[1][0][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_1_chengyu);
			}
			if (index < 12)
			{
				bitmaps[1][0][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_2_xunyu_0);
			}
			else
			{
				bitmaps[1][0][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_2_xunyu);
			}
			if (index < 13)
			{
				bitmaps[1][1][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_3_guojia_0);
			}
			else
			{
				bitmaps[1][1][0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_3_guojia);
			}
			if (index < 14)
			{
				bitmaps[1][1][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_4_simayi_0);
			}
			else
			{
				bitmaps[1][1][1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_2_2_4_simayi);
			}
			if (index < 15)
			{
				bitmaps[1][1][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_3_pangtong_0);
			}
			else
			{
				bitmaps[1][1][2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_3_pangtong);
			}
			if (index < 16)
			{
				bitmaps[1][1][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_4_zhugeliang_0);
			}
			else
			{
				bitmaps[1][1][3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.role_1_2_4_zhugeliang);
			}
		}
		
		// Each call decodes 16 new bitmaps, even if the same camp and index were loaded before,
		// and this class keeps no reference to the returned array.
		return bitmaps;
	}
	
	/**
	 * Unlike loadRoles, there is no index threshold here: the full image is always chosen. For a
	 * given camp and slot number, this returns the full picture even when loadRoles would give
	 * that slot its "_0" variant.
	 */
	public Bitmap loadRole(int camp, int index)
	{
	    // id stays 0 when camp is not 1, 2 or 3, or when index is outside 1 to 16. That 0 is
	    // passed to decodeResource unchanged.
	    int id = 0;
		// Camp numbers match loadMaster and loadRoles: 1, 2 and 3, each with its own order of 16
		// drawables.
		if (1 == camp)
		{
			// The order of images per camp matches loadRoles for the same camp number, so
			// loadRole(c, n) decodes the same image as slot n of loadRoles(c, i) once i >= n.
			// Changing one list without the other puts them out of step.
			if (index == 1) id = R.drawable.role_3_1_1_zhoutai;
			else if (index == 2) id = R.drawable.role_2_1_1_zhangliao;
			else if (index == 3) id = R.drawable.role_3_1_2_huanggai;
			else if (index == 4) id = R.drawable.role_2_1_2_xuhuang;
			else if (index == 5) id = R.drawable.role_3_1_3_ganning;
			else if (index == 6) id = R.drawable.role_2_1_3_xuchu;
			else if (index == 7) id = R.drawable.role_3_1_4_taishichi;
			else if (index == 8) id = R.drawable.role_2_1_4_dianwei;
			
			// Slots 9 to 16 are tested with separate if statements rather than the else chain used
			// above. Each one tests a distinct value, so at most one assignment happens and the
			// result is the same. For example, loadRole(1, 12) matches only this group and picks
			// role_2_2_2_xunyu, the same drawable as slot 12, [1][0][3], of loadRoles(1, i) for i
			// >= 12.
			if (index == 9) id = R.drawable.role_3_2_1_lvmeng;
			if (index == 10) id = R.drawable.role_2_2_1_chengyu;
			if (index == 11) id = R.drawable.role_3_2_2_luxun;
			if (index == 12) id = R.drawable.role_2_2_2_xunyu;
			if (index == 13) id = R.drawable.role_3_2_3_lusu;
			if (index == 14) id = R.drawable.role_2_2_3_guojia;
			if (index == 15) id = R.drawable.role_2_2_4_simayi;
			if (index == 16) id = R.drawable.role_3_2_4_zhouyu;
		}
		else if (2 == camp)
		{
			// A slot number only has meaning together with its camp: role_3_1_2_huanggai is slot 3
			// for camp 1 but slot 2 here. Both lists must be kept in step with the camp 2 branch
			// of loadRoles.
			if (index == 1) id = R.drawable.role_3_1_1_zhoutai;
			else if (index == 2) id = R.drawable.role_3_1_2_huanggai;
			else if (index == 3) id = R.drawable.role_1_1_1_machao;
			else if (index == 4) id = R.drawable.role_3_1_3_ganning;
			else if (index == 5) id = R.drawable.role_1_1_2_zhaoyun;
			else if (index == 6) id = R.drawable.role_3_1_4_taishichi;
			else if (index == 7) id = R.drawable.role_1_1_3_zhangfei;
			else if (index == 8) id = R.drawable.role_1_1_4_guanyu;
			
			if (index == 9) id = R.drawable.role_1_2_1_jianyong;
			if (index == 10) id = R.drawable.role_1_2_2_mizhu;
			if (index == 11) id = R.drawable.role_3_2_1_lvmeng;
			if (index == 12) id = R.drawable.role_3_2_2_luxun;
			if (index == 13) id = R.drawable.role_3_2_3_lusu;
			if (index == 14) id = R.drawable.role_1_2_3_pangtong;
			if (index == 15) id = R.drawable.role_3_2_4_zhouyu;
			if (index == 16) id = R.drawable.role_1_2_4_zhugeliang;
		}
		else if (3 == camp)
		{
			// loadRole(3, 2) gives role_1_1_1_machao, which matches slot [0][0][1] of loadRoles(3,
			// i) once i >= 2.
			if (index == 1) id = R.drawable.role_2_1_1_zhangliao;
			else if (index == 2) id = R.drawable.role_1_1_1_machao;
			else if (index == 3) id = R.drawable.role_2_1_2_xuhuang;
			else if (index == 4) id = R.drawable.role_2_1_3_xuchu;
			else if (index == 5) id = R.drawable.role_1_1_2_zhaoyun;
			else if (index == 6) id = R.drawable.role_2_1_4_dianwei;
			else if (index == 7) id = R.drawable.role_1_1_3_zhangfei;
			else if (index == 8) id = R.drawable.role_1_1_4_guanyu;
			
			if (index == 9) id = R.drawable.role_1_2_1_jianyong;
			if (index == 10) id = R.drawable.role_1_2_2_mizhu;
			if (index == 11) id = R.drawable.role_2_2_1_chengyu;
			if (index == 12) id = R.drawable.role_2_2_2_xunyu;
			if (index == 13) id = R.drawable.role_2_2_3_guojia;
			if (index == 14) id = R.drawable.role_2_2_4_simayi;
			if (index == 15) id = R.drawable.role_1_2_3_pangtong;
			if (index == 16) id = R.drawable.role_1_2_4_zhugeliang;
		}
		
		// Decodes through the resources of the activity held by this loader, so the result depends
		// on the activity that init last stored. A new bitmap is decoded on each call.
		return BitmapFactory.decodeResource(activity.getResources(), id);
	}
	
	/**
	 * Set only in the constructor, for the instance that init creates for each new activity.
	 */
	GobangActivity activity;
	
	/**
	 * Public and writable from any code. Within this class only init assigns it, and it stays null
	 * until init runs.
	 */
	public static RoleImageLoader instance;
}
