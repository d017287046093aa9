/*
 * Runs two Contacts rows through the DAO's whole life cycle: insert, look up by key and by owning
 * user, update, then delete and confirm nothing remains. Both rows share one user id, so the
 * by-user counts of 2 and then 0 see only this test's rows.
 */
package com.sylerix.jdbc;

import static org.junit.Assert.*;

import com.sylerix.dto.Contacts;
import com.sylerix.dto.ContactsPk;
import java.util.Date;
import org.junit.Test;

public class ContactsDaoImplTest {

	/**
	 * JUnit 4 builds a fresh instance for each test method, so every run gets its own user id.
	 */
	private final long userId = System.nanoTime();

	private Contacts contact(String name) {
		Contacts dto = new Contacts();
		dto.setUserId(userId);
		dto.setName(name);
		// A fixed instant lets the read-back compare exact milliseconds.
		dto.setDateCreated(new Date(1700000000000L));
		return dto;
	}

	@Test
	public void keepsContacts() throws Exception {
		ContactsDaoImpl dao = new ContactsDaoImpl();
		ContactsPk first = dao.insert(contact("first"));
		ContactsPk second = dao.insert(contact("second"));
		assertTrue(first.getContactId() > 0);
		assertNotEquals(first.getContactId(), second.getContactId());

		Contacts found = dao.findByPrimaryKey(first);
		assertEquals("first", found.getName());
		assertEquals(userId, found.getUserId());
		assertEquals(1700000000000L, found.getDateCreated().getTime());
		assertEquals(2, dao.findByUsers(userId).length);

		found.setEmail("a@b.c");
		found.setImagePath("img.png");
		dao.update(first, found);
		// Passing the raw id covers the other findByPrimaryKey overload. The name check below
		// shows that fields left untouched survive the update.
		Contacts again = dao.findByPrimaryKey(first.getContactId());
		assertEquals("a@b.c", again.getEmail());
		assertEquals("img.png", again.getImagePath());
		assertEquals("first", again.getName());

		dao.delete(first);
		dao.delete(second);
		assertNull(dao.findByPrimaryKey(first));
		assertEquals(0, dao.findByUsers(userId).length);
	}
}
