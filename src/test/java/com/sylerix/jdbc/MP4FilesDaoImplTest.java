/*
 * Runs MP4 rows through the DAO: insert, look up by key and by buyer, update the story id and
 * error flag, then delete. A second test checks that an unset processing flag reads back as NULL
 * while an explicit 0 reads back as 0.
 */
package com.sylerix.jdbc;

import static org.junit.Assert.*;

import com.sylerix.dto.MP4Files;
import com.sylerix.dto.MP4FilesPk;
import org.junit.Test;

public class MP4FilesDaoImplTest {

	private final long userId = System.nanoTime();

	/**
	 * Story ids here are arbitrary numbers. Only the buyer id, unique to each instance, drives the
	 * count check.
	 */
	private MP4Files file(long storyId) {
		MP4Files dto = new MP4Files();
		dto.setStoryId(storyId);
		dto.setBuyerUserId(userId);
		return dto;
	}

	@Test
	public void keepsMp4Files() throws Exception {
		MP4FilesDaoImpl dao = new MP4FilesDaoImpl();
		MP4FilesPk first = dao.insert(file(11));
		MP4FilesPk second = dao.insert(file(22));
		assertTrue(first.getMp4Id() > 0);
		assertNotEquals(first.getMp4Id(), second.getMp4Id());

		MP4Files found = dao.findByPrimaryKey(first);
		assertEquals(11, found.getStoryId());
		assertEquals(userId, found.getBuyerUserId());
		assertEquals(2, dao.findByUsers(userId).length);

		found.setStoryId(33);
		found.setIsError((short) 1);
		dao.update(first, found);
		MP4Files again = dao.findByPrimaryKey(first.getMp4Id());
		assertEquals(33, again.getStoryId());
		// The error flag was set to 1 before the update and must come back as 1.
		assertEquals(1, again.getIsError());

		// Second is deleted and checked first, then first is removed as cleanup.
		dao.delete(second);
		assertNull(dao.findByPrimaryKey(second));
		dao.delete(first);
	}

	@Test
	public void nullFlaggedColumnReadsBackFlagged() throws Exception {
		MP4FilesDaoImpl dao = new MP4FilesDaoImpl();
		MP4FilesPk unset = dao.insert(file(1));
		MP4Files zero = file(2);
		zero.setIsProcessing((short) 0);
		MP4FilesPk set = dao.insert(zero);
		assertTrue(dao.findByPrimaryKey(unset).isIsProcessingNull());
		MP4Files found = dao.findByPrimaryKey(set);
		assertFalse(found.isIsProcessingNull());
		assertEquals(0, found.getIsProcessing());
		dao.delete(unset);
		dao.delete(set);
	}
}
